/*
 * Handles named actions sent from web content and answers through the dispatcher's web view or
 * through its success and error callbacks. handle compares the action against four decoded names:
 * open a URI in another activity, collect the app's label and icon, report success, or map an
 * error type to an error code. The icon work runs on the injected executor, while getExecutor
 * gives callers the Handler's thread instead. sendError turns a failure into a ResultException,
 * and handleDeepLink routes two query parameters of a link through the TaskExecutor.
 */
package app.component;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

final class JavascriptBridge implements ActionHandler {
    private final Application application;
    private final AppComponentImpl dispatcher;
    private final WebContext activityStarter;
    private final Handler handler;
    private final Executor executor;
    private final TaskExecutor urlRouter;
    private final ConfigStore configStore;

    JavascriptBridge(Application application, WebContext activityStarter, Handler handler, Executor executor, TaskExecutor urlRouter, ConfigStore configStore, AppComponentImpl dispatcher) {
        this.application = application;
        this.activityStarter = activityStarter;
        this.handler = handler;
        this.executor = executor;
        this.urlRouter = urlRouter;
        this.configStore = configStore;
        this.dispatcher = dispatcher;
    }

    /**
     * Builds a JSON object with the app label and the app icon as an encoded PNG. A JSONException
     * stops the filling, and the object is returned with whatever it holds so far.
     */
    @androidx.annotation.c1
    private static JSONObject buildAppInfo(Context context) {
        JSONObject object = new JSONObject();
        try {
            object.put(decrypt(0, 8, 7725), context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
            String iconKey = decrypt(8, 16, 6646);
            Drawable drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
            String encodedImage;
            // With no drawable, null is stored under the icon key, and org.json's put removes the
            // key rather than keeping a null.
            if (drawable == null) {
                encodedImage = null;
            } else {
                // Render the icon into a bitmap and encode it as a base64 PNG.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // A Drawable paints within its bounds, so they are set to the full bitmap size
                // before drawing.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // Flag 0 is Base64.DEFAULT, whose output includes line breaks; the decoded prefix
                // is joined in front of it.
                encodedImage = decrypt(16, 38, 8301) + Base64.encodeToString(stream.toByteArray(), 0);
            }
            object.put(iconKey, encodedImage);
        } catch (JSONException e) {
        }
        return object;
    }

    @Override
    @androidx.annotation.a1
    public final boolean handle(String action, JSONObject params) {
        // Open-URI action: reads one string parameter, parses it and starts an activity with it.
        // An empty value or a missing scheme is only logged, and the launch is still attempted.
        if (action.equals(decrypt(45, 52, 3304))) {
            String urlText = params.optString(decrypt(258, 261, 5479));
            if (TextUtils.isEmpty(urlText)) {
                Log.d(decrypt(261, 282, 9921), decrypt(282, 309, 5887));
            }
            Uri uri = Uri.parse(urlText);
            if (uri.getScheme() == null) {
                Log.d(decrypt(261, 282, 9921), decrypt(309, 340, 5127) + urlText);
            }
            try {
                Intent intent = new Intent(decrypt(340, 366, 7081), uri);
                activityStarter.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // A missing activity for the URI is logged rather than thrown, and the action
                // still returns true as handled.
                DebugLog.logDebug(decrypt(366, 401, 2612) + urlText, e);
            }
            return true;
        } else if (action.equals(decrypt(52, 72, 5639))) {
            // Rendering and PNG compression run on the executor, and the result is dispatched to
            // the web view from that same thread.
            executor.execute(() -> {
                JSONObject info = buildAppInfo(application);
                dispatcher.getWebView().dispatch(decrypt(484, 514, 7434), info);
            });
            return true;
        } else if (action.equals(decrypt(72, 85, 5298))) {
            dispatcher.notifySuccess();
            return true;
        } else if (action.equals(decrypt(38, 45, 9896))) {
            // optString yields an empty string when the key is missing, so a missing type falls
            // through to dismissWithError.
            String type = params.optString(decrypt(85, 91, 4540));
            if (type.equals(decrypt(91, 107, 3019)) || type.equals(decrypt(175, 210, 4248))) {
                // Each recognised type becomes onError with first argument 3 and a second value of
                // 1, 2 or 0. For example, a type matching the second pair gives onError(3, 2).
                dispatcher.onError(3, 1);
                return true;
            }
            if (type.equals(decrypt(163, 175, 425)) || type.equals(decrypt(107, 138, 1250))) {
                dispatcher.onError(3, 2);
                return true;
            }
            if (type.equals(decrypt(138, 163, 2591))) {
                dispatcher.onError(3, 0);
                return true;
            }
            dispatcher.dismissWithError(new ResultException(1, decrypt(210, 258, 3058)));
            return true;
        }
        // Reached only when the action matches none of the four names.
        return false;
    }

    final void sendError(int code, String message, String reason) {
        // Locale.US keeps the formatting of code independent of the device language; the arguments
        // go in the order code, reason, message.
        dispatcher.notifyFailure(new ResultException(2, String.format(Locale.US, decrypt(401, 429, 1015), code, reason, message)));
    }

    final void handleDeepLink(String link) {
        Log.d(decrypt(453, 474, 893), decrypt(429, 453, 1840) + link);
        Uri uri = Uri.parse(link);
        // getQueryParameter returns null for an absent parameter, so either value can reach
        // urlRouter as null.
        String targetUrl = uri.getQueryParameter(decrypt(474, 480, 4844));
        String packageId = uri.getQueryParameter(decrypt(480, 484, 5833));
        urlRouter.execute(targetUrl, packageId, this, configStore);
    }

    @Override
    public final Executor getExecutor() {
        Handler handler = this.handler;
        // Each execute posts the Runnable to the Handler's queue, so it runs on the Handler's
        // thread; the boolean that post returns is discarded.
        return handler::post;
    }

    private static short[] strings = {7756, 7773, 7773, 7794, 7747, 7756, 7744, 7752, 6551, 6534, 6534, 6569, 6559, 6549, 6553, 6552, 8201, 8204, 8217, 8204, 8279, 8196, 8192, 8204, 8202, 8200, 8258, 8221, 8195, 8202, 8278, 8207, 8204, 8222, 8200, 8283, 8281, 8257, 9932, 9921, 9947, 9925, 9921, 9947, 9947, 3210, 3226, 3207, 3231, 3227, 3213, 3226, 5732, 5736, 5737, 5729, 5742, 5728, 5746, 5749, 5730, 5720, 5734, 5751, 5751, 5720, 5734, 5748, 5748, 5730, 5747, 5748, 5342, 5341, 5331, 5334, 5357, 5329, 5341, 5343, 5314, 5342, 5335, 5318, 5335, 4559, 4552, 4573, 4552, 4553, 4559, 2981, 2980, 2981, 2964, 3003, 2990, 3001, 3000, 2980, 2981, 2986, 2983, 2978, 2993, 2990, 2991, 1185, 1197, 1196, 1201, 1191, 1196, 1206, 1213, 1201, 1195, 1189, 1196, 1187, 1198, 1213, 1202, 1191, 1200, 1201, 1197, 1196, 1187, 1198, 1195, 1208, 1191, 1190, 1213, 1187, 1190, 1201, 2652, 2640, 2641, 2636, 2650, 2641, 2635, 2624, 2636, 2646, 2648, 2641, 2654, 2643, 2624, 2636, 2634, 2649, 2649, 2646, 2652, 2646, 2650, 2641, 2635, 473, 460, 475, 474, 454, 455, 456, 453, 448, 467, 460, 461, 4315, 4311, 4310, 4299, 4317, 4310, 4300, 4295, 4299, 4305, 4319, 4310, 4313, 4308, 4295, 4310, 4311, 4310, 4295, 4296, 4317, 4298, 4299, 4311, 4310, 4313, 4308, 4305, 4290, 4317, 4316, 4295, 4313, 4316, 4299, 2981, 2967, 3026, 2963, 2944, 2967, 3026, 2965, 2967, 2950, 2950, 2971, 2972, 2965, 3026, 2945, 2973, 2975, 2967, 2950, 2970, 2971, 2972, 2965, 3026, 2949, 2944, 2973, 2972, 2965, 3026, 2949, 2971, 2950, 2970, 3026, 2950, 2970, 2967, 3026, 2949, 2967, 2960, 2948, 2971, 2967, 2949, 3036, 5394, 5397, 5387, 9876, 9906, 9892, 9907, 9868, 9892, 9906, 9906, 9888, 9894, 9896, 9903, 9894, 9873, 9901, 9888, 9909, 9895, 9902, 9907, 9900, 5822, 5788, 5771, 5782, 5776, 5777, 5796, 5789, 5773, 5776, 5768, 5772, 5786, 5773, 5794, 5829, 5855, 5786, 5778, 5775, 5771, 5766, 5855, 5770, 5773, 5779, 5841, 5190, 5220, 5235, 5230, 5224, 5225, 5212, 5221, 5237, 5224, 5232, 5236, 5218, 5237, 5210, 5181, 5159, 5218, 5226, 5239, 5235, 5246, 5159, 5236, 5220, 5231, 5218, 5226, 5218, 5181, 5159, 7112, 7111, 7117, 7131, 7110, 7104, 7117, 7047, 7104, 7111, 7133, 7116, 7111, 7133, 7047, 7112, 7114, 7133, 7104, 7110, 7111, 7047, 7167, 7136, 7148, 7166, 2677, 2647, 2624, 2653, 2651, 2650, 2671, 2646, 2630, 2651, 2627, 2631, 2641, 2630, 2665, 2574, 2580, 2647, 2645, 2650, 2580, 2650, 2651, 2624, 2580, 2651, 2628, 2641, 2650, 2580, 2625, 2630, 2648, 2574, 2580, 928, 914, 917, 933, 914, 900, 920, 898, 901, 916, 914, 946, 901, 901, 920, 901, 991, 978, 915, 987, 983, 978, 900, 990, 973, 983, 978, 900, 1890, 1877, 1875, 1877, 1881, 1862, 1877, 1808, 1875, 1887, 1886, 1859, 1877, 1886, 1860, 1808, 1873, 1875, 1860, 1881, 1887, 1886, 1802, 1808, 808, 782, 792, 783, 816, 792, 782, 782, 796, 794, 788, 787, 794, 813, 785, 796, 777, 795, 786, 783, 784, 4749, 4751, 4760, 4741, 4739, 4738, 5800, 5819, 5806, 5818, 7519, 7495, 7514, 7509, 7529, 7525, 7524, 7532, 7523, 7533, 7551, 7544, 7535, 7500, 7525, 7544, 7527, 7517, 7523, 7550, 7522, 7499, 7546, 7546, 7499, 7545, 7545, 7535, 7550, 7545
    };

    // XOR-decodes the slice [start, end) of the strings table with the given key.
    private static String decrypt(int start, int end, int key) {
        char[] out = new char[end - start];
        for (int j = 0; j < end - start; j++) {
            out[j] = (char) (strings[start + j] ^ key);
        }
        return new String(out);
    }
}
