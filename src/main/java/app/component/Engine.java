/*
 * Fetches a configuration from an HTTP endpoint and applies the result. fetchAsync runs on the
 * injected executor: it logs the device id when consent is absent or disabled, builds a
 * ConfigPayload through PayloadFactory, and sends it with sendRequest. performRequest then posts
 * it as JSON and parses the reply into a Response. ResultBuilder resolves that reply against the
 * ServiceBundle, and the resulting values go into AdSession and ViewController before success is
 * reported. Callbacks always reach the caller through the Handler. Failures arrive as
 * ResultException codes: 4 for a socket timeout, 2 for other I/O or non-200 replies, and 1 for
 * unexpected runtime exceptions.
 */
package app.component;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;

import app.consent.Callbacks;
import app.consent.ConnectionInfo;
import app.consent.ConsentState;

/**
 * This class sends the request to the http server
 * and applies the result it returns.
 */
final class Engine {
    /**
     * Holds the encoded URL, header names, JSON field names and log text; decode reads slices of
     * it with a different XOR key per slice.
     */
    private static short[] ENCODED = {6434, 6421, 6421, 6408, 6421, 6471, 6410, 6406, 6412, 6414, 6409, 6400, 6471, 6421,
            6402, 6422, 6418, 6402, 6420, 6419, 6473, 7235, 7295, 7282, 7223, 7268, 7282, 7269, 7265, 7282, 7269, 7223,
            7267, 7294, 7290, 7282, 7283, 7223, 7288, 7266, 7267, 7225, 4228, 4248, 4248, 4252, 4255, 4310, 4291, 4291,
            4234, 4249, 4226, 4232, 4229, 4226, 4235, 4239, 4228, 4227, 4229, 4239, 4233, 4255, 4225, 4233, 4255, 4255,
            4237, 4235, 4233, 4255, 4290, 4235, 4227, 4227, 4235, 4224, 4233, 4290, 4239, 4227, 4225, 4291, 4237, 4291,
            4239, 4227, 4226, 4255, 4233, 4226, 4248, 803, 773, 787, 772, 859, 823, 785, 787, 792, 770, 6170, 6149,
            6169, 6174, 7574, 7610, 7611, 7585, 7600, 7611, 7585, 7672, 7553, 7596, 7589, 7600, 5410, 5427, 5427, 5423,
            5418, 5408, 5410, 5431, 5418, 5420, 5421, 5484, 5417, 5424, 5420, 5421, 1377, 1376, 1394, 1305, 1292, 3955,
            3958, 3967, 3965, 3952, 3917, 3955, 3938, 3938, 3917, 3963, 3958, 1681, 1684, 1689, 1684, 638, 639, 620,
            627, 633, 639, 581, 627, 628, 636, 629, 6965, 6953, 6917, 6958, 6947, 6954, 6975, 8547, 8545, 8554, 8555,
            8546, 8090, 8085, 8095, 8073, 8084, 8082, 8095, 8100, 8090, 8075, 8082, 8100, 8087, 8094, 8077, 8094, 8087,
            6912, 6917, 6930, 6940, 6937, 6915, 6936, 6933, 6914, 6959, 6912, 6914, 6937, 6918, 6929, 6931, 6921, 6959,
            6912, 6943, 6940, 6937, 6931, 6921, 6959, 6917, 6914, 6940, 3311, 3298, 3309, 3300, 3318, 3298, 3300, 3302,
            3292, 3296, 3308, 3303, 3302, 5366, 5370, 5344, 5371, 5345, 5351, 5356, 5322, 5366, 5370, 5361, 5360, 5322,
            5372, 5363, 5322, 5344, 5371, 5374, 5371, 5370, 5346, 5371, 5322, 5351, 5360, 5362, 5372, 5370, 5371, 737,
            766, 762, 721, 737, 763, 762, 721, 743, 744, 721, 763, 736, 741, 736, 737, 761, 736, 721, 764, 747, 745,
            743, 737, 736, 7132, 7113, 7119, 7159, 7118, 7111, 7130, 7159, 7133, 7110, 7116, 7117, 7130, 7159, 7113,
            7119, 7117, 7159, 7111, 7118, 7159, 7115, 7111, 7110, 7131, 7117, 7110, 7132, 1461, 1455, 1411, 1456, 1469,
            1448, 8309, 8306, 8297, 8308, 8291, 8290, 8281, 8303, 8296, 8288, 8297, 8309, 8281, 8299, 8295, 8310, 8930,
            8946, 8931, 8948, 8948, 8959, 8910, 8952, 8959, 8951, 8958, 2952, 2966, 2971, 2955, 2967, 3523, 3534, 3522,
            3532, 3523, 3551, 1124, 1125, 1134, 1139, 1129, 1140, 1145, 5703, 5719, 5702, 5713, 5713, 5722, 5739, 5725,
            5722, 5703, 5713, 5696, 5703, 2485, 2478, 2481, 4309, 4316, 4319, 4301, 2076, 2055, 2057, 2054, 2074, 5508,
            5513, 5522, 5522, 5513, 5515, 3539, 3520, 3543, 3542, 3532, 3530, 3531, 746, 763, 763, 724, 738, 741, 749,
            740, 877, 892, 894, 886, 892, 890, 888, 834, 883, 892, 880, 888, 340, 337, 326, 328, 333, 343, 332, 321,
            342, 379, 320, 333, 343, 340, 328, 325, 349, 379, 330, 325, 329, 321, 9204, 9187, 9196, 9176, 9198, 9193,
            9185, 9192, 2954, 2955, 2956, 2971, 2953, 2993, 2974, 2959, 2972, 2959, 2947, 2973, 7081, 7092, 6900, 6817,
            6905, 6881, 6908, 6817, 6905, 6911, 6885, 6882, 6891, 6817, 6884, 6889, 6893, 6888, 6889, 6910, 7190, 7210,
            7210, 7214, 7294, 7227, 7212, 7212, 7217, 7212, 7294, 7229, 7217, 7226, 7227, 7294, 7283, 7294, 5011, 5047,
            4283, 4253, 4235, 4302, 4224, 4235, 4249, 4302, 4269, 4225, 4224, 4253, 4235, 4224, 4250, 4266, 4235, 4236,
            4251, 4233, 4285, 4235, 4250, 4250, 4231, 4224, 4233, 4253, 4288, 4268, 4251, 4231, 4226, 4234, 4235, 4252,
            4294, 4295, 4288, 4239, 4234, 4234, 4282, 4235, 4253, 4250, 4266, 4235, 4248, 4231, 4237, 4235, 4262, 4239,
            4253, 4230, 4235, 4234, 4263, 4234, 4294, 4300, 1217, 1226, 1219, 1175, 1164, 1219, 1168, 1158, 1175, 1219,
            1175, 1163, 1162, 1168, 1219, 1154, 1168, 1219, 1154, 1219, 1159, 1158, 1153, 1174, 1156, 1219, 1159, 1158,
            1173, 1162, 1152, 1158, 1229, 8174, 8136, 8158, 8137, 8182, 8158, 8136, 8136, 8154, 8156, 8146, 8149, 8156,
            8171, 8151, 8154, 8143, 8157, 8148, 8137, 8150, 9285, 9319, 9331, 9313, 9326, 9330, 9254, 9315, 9342, 9317,
            9315, 9334, 9330, 9327, 9321, 9320, 9254, 9329, 9326, 9315, 9320, 9254, 9330, 9332, 9343, 9327, 9320, 9313,
            9254, 9330, 9321, 9254, 9332, 9315, 9335, 9331, 9315, 9333, 9330, 9254, 9317, 9321, 9320, 9333, 9315, 9320,
            9330, 9254, 9327, 9320, 9312, 9321, 9254, 9331, 9334, 9314, 9319, 9330, 9315, 9276, 9254};
    private final Application application;
    private final AppModule appModule;
    private final Handler handler;
    private final Executor executor;

    /**
     * Receives the resolved width and height values after each successful fetch.
     */
    private final AdSession store;

    /**
     * Receives the resolved listener value after each successful fetch.
     */
    private final ViewController responseCache;
    private final PayloadFactory requestBuilder;
    private final ServiceBundle config;

    /**
     * Supplies the executor that the success path passes through before posting to the handler.
     */
    private final TaskExecutor executorProvider;

    Engine(Application application, AppModule appModule, Handler handler, Executor executor,
           AdSession store, ViewController responseCache,
           PayloadFactory requestBuilder, ServiceBundle config,
           TaskExecutor executorProvider) {
        this.application = application; this.appModule = appModule; this.handler = handler;
        this.executor = executor; this.store = store;
        this.responseCache = responseCache; this.requestBuilder = requestBuilder;
        this.config = config; this.executorProvider = executorProvider;
    }

    /**
     * SocketTimeoutException is caught before IOException because it is a subclass; in the reverse
     * order the second catch would be unreachable and fail to compile.
     */
    @androidx.annotation.c1
    private final Response sendRequest(ConfigPayload request) throws ResultException {
        try {
            return performRequest(request);
        } catch (SocketTimeoutException exception) {
            throw new ResultException(4, decode(21, 42, 7191), exception);
        } catch (IOException exception) {
            throw new ResultException(2, decode(0, 21, 6503), exception);
        }
    }

    @androidx.annotation.c1
    private final Response performRequest(ConfigPayload request) throws IOException {
        // The endpoint URL is decoded per call rather than stored as a constant.
        String str = decode(42, 93, 4332);
        URL url = new URL(str);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        String webViewUserAgent;
        // API 17 and later read the default user agent statically; older versions instantiate a
        // WebView to read it from its settings.
        if (Build.VERSION.SDK_INT >= 17)
            webViewUserAgent = WebSettings.getDefaultUserAgent(this.application);
        else
            webViewUserAgent = new android.webkit.WebView(this.application)
            .getSettings().getUserAgentString();

        connection.setRequestProperty(decode(93, 103, 886), webViewUserAgent);
        // 10,000 ms to connect and 30,000 ms to read; exceeding either surfaces as the timeout
        // case handled in sendRequest.
        connection.setConnectTimeout(1000 * 10);
        connection.setReadTimeout(3 * 1000 * 10);
        // Output must be enabled before getOutputStream, or the request body cannot be written.
        connection.setDoOutput(true);
        connection.setRequestMethod(decode(103, 107, 6218));
        connection.setRequestProperty(decode(107, 119, 7637), decode(119, 135, 5443));

        // The writers are closed at the end of the try block, which flushes the full JSON body
        // before the response is read below.
        OutputStream outputStream = connection.getOutputStream();
        try (Writer streamWriter = new OutputStreamWriter(outputStream, decode(135, 140, 1332));
             JsonWriter writer = new JsonWriter(streamWriter)) {
            // Each field is written only when it is non-null, so absent values are omitted instead
            // of being sent as JSON null.
            writer.beginObject();

            String clientId = request.clientId;
            if (clientId != null) {
                writer.name(decode(140, 152, 3858));
                writer.value(clientId);
            }

            String clientVersion = request.clientVersion;
            if (clientVersion != null) {
                writer.name(decode(152, 156, 1776));
                writer.value(clientVersion);
            }

            ItemConfig platformInfo = request.platform;
            if (platformInfo != null) {

                writer.name(decode(156, 167, 538));
                writer.beginObject();

                int platformCode = platformInfo.mode;
                // The mode is left out when it equals MODE_A; JsonEnums.writeMode writes every
                // other value.
                if (platformCode != JsonEnums.MODE_A) {
                    writer.name(decode(167, 174, 7002));
                    JsonEnums.writeMode(platformCode, writer);
                }

                String platformKey = platformInfo.key;
                if (platformKey != null) {
                    writer.name(decode(174, 179, 8462));
                    writer.value(platformKey);
                }

                Integer platformVersion = platformInfo.count;
                if (platformVersion != null) {
                    writer.name(decode(179, 196, 8187));
                    writer.value(platformVersion);
                }

                writer.endObject();
            }

            String sdkVersion = request.sdkVersion;
            if (sdkVersion != null) {
                writer.name(decode(196, 224, 7024));
                writer.value(sdkVersion);
            }

            String packageName = request.packageName;
            if (packageName != null) {
                writer.name(decode(224, 237, 3203));
                writer.value(packageName);
            }

            String appName = request.appName;
            if (appName != null) {
                writer.name(decode(237, 267, 5269));
                writer.value(appName);
            }

            Boolean optOut = request.optOut;
            if (optOut != null) {
                writer.name(decode(267, 292, 654));
                writer.value(optOut.booleanValue());
            }

            Boolean limitAdTracking = request.limitAdTracking;
            if (limitAdTracking != null) {
                writer.name(decode(292, 320, 7080));
                writer.value(limitAdTracking.booleanValue());
            }

            Boolean debugEnabled = request.debugEnabled;
            if (debugEnabled != null) {
                writer.name(decode(320, 326, 1500));
                writer.value(debugEnabled.booleanValue());
            }

            Map<String, String> extras = request.extras;
            // extras is dereferenced without a null check, so the payload must always carry a map;
            // an empty map omits the field, and each entry becomes a string property of a nested
            // object.
            if (!extras.isEmpty()) {
                writer.name(decode(326, 342, 8198));
                writer.beginObject();
                for (Map.Entry<String, String> extra : extras.entrySet()) {
                    writer.name(extra.getKey());
                    writer.value(extra.getValue());
                }
                writer.endObject();
            }

            Settings2 deviceInfo = request.device;

            if (deviceInfo != null) {
                writer.name(decode(342, 353, 8849));
                writer.beginObject();

                Integer deviceWidth = deviceInfo.width;
                if (deviceWidth != null) {
                    writer.name(decode(353, 358, 3071));
                    writer.value(deviceWidth);
                }

                Integer deviceHeight = deviceInfo.height;
                if (deviceHeight != null) {
                    writer.name(decode(358, 364, 3499));
                    writer.value(deviceHeight);
                }

                Double deviceScale = deviceInfo.scale;
                if (deviceScale != null) {
                    writer.name(decode(364, 371, 1024));
                    writer.value(deviceScale);
                }

                List<NumericFields> statusBarDimensions = deviceInfo.entries;
                // Each element becomes its own object in an array, and any of its four integers
                // that are null are left out; an empty list omits the field entirely.
                if (!statusBarDimensions.isEmpty()) {
                    writer.name(decode(371, 384, 5684));
                    writer.beginArray();

                    for (NumericFields dimensionObject : statusBarDimensions) {
                        writer.beginObject();
                        Integer dimensionLeft = dimensionObject.first;
                        if (dimensionLeft != null) {
                            writer.name(decode(384, 387, 2497));
                            writer.value(dimensionLeft);
                        }

                        Integer dimensionRight = dimensionObject.second;
                        if (dimensionRight != null) {
                            writer.name(decode(387, 391, 4281));
                            writer.value(dimensionRight);
                        }

                        Integer dimensionTop = dimensionObject.third;
                        if (dimensionTop != null) {
                            writer.name(decode(391, 396, 2158));
                            writer.value(dimensionTop);
                        }

                        Integer dimensionBottom = dimensionObject.fourth;
                        if (dimensionBottom != null) {
                            writer.name(decode(396, 402, 5606));
                            writer.value(dimensionBottom);
                        }

                        writer.endObject();
                    }
                    writer.endArray();
                }
                writer.endObject();
            }

            ConfigStrings networkInfo = request.network;
            if (networkInfo != null) {
                writer.name(decode(409, 417, 651));
                writer.beginObject();

                String networkType = networkInfo.name;
                if (networkType != null) {
                    writer.name(decode(417, 429, 797));
                    writer.value(networkType);
                }

                String networkState = networkInfo.value;
                if (networkState != null) {
                    writer.name(decode(429, 451, 292));
                    writer.value(networkState);
                }

                String networkCarrier = networkInfo.label;
                if (networkCarrier != null) {
                    // This slice and key are the same ones used for the location name below, so
                    // both nested objects use one property name.
                    writer.name(decode(402, 409, 3493));
                    writer.value(networkCarrier);
                }

                writer.endObject();
            }

            NameHolder locationInfo = request.location;
            if (locationInfo != null) {
                writer.name(decode(451, 459, 9095));
                writer.beginObject();
                String language = locationInfo.name;
                if (language != null) {
                    writer.name(decode(402, 409, 3493));
                    writer.value(language);
                }

                writer.endObject();
            }

            List<RequestExtra> items = request.items;
            if (!items.isEmpty()) {
                writer.name(decode(459, 471, 3054));
                writer.beginArray();
                // Each item serializes itself, so the array's element format is defined by
                // RequestExtra.writeTo.
                for (RequestExtra item : items) {
                    item.writeTo(writer);
                }
                writer.endArray();
            }

            writer.endObject();
        }

        // Reading the status code completes the exchange; anything other than 200 takes the error
        // branch.
        int respCode = connection.getResponseCode();
        if (respCode == HttpURLConnection.HTTP_OK) {
            // When this header is present, the Response is parsed from the header's JSON text
            // instead of the body. The body is then read by a Scanner with a decoded delimiter,
            // and its first token becomes the clientId.
            String rawHeader = connection.getHeaderField(decode(473, 491, 6796));
            if (rawHeader != null) {
                StringReader stringReader = new StringReader(rawHeader);
                JsonReader jsonReader = new JsonReader(stringReader);
                Response response = Response.parse(jsonReader);
                InputStream stream = connection.getInputStream();
                response.clientId = new Scanner(stream).useDelimiter(decode(471, 473, 7157)).next();
                return response;
            }
            // Without the header, the body itself is parsed as JSON using the charset decoded from
            // the same slice as the request writer's.
            InputStream inputStream = connection.getInputStream();
            InputStreamReader streamReader = new InputStreamReader(inputStream, decode(135, 140, 1332));
            try (BufferedReader reader = new BufferedReader(streamReader)) {
                // The first line of the body is skipped before parsing.
                reader.readLine();
                try (JsonReader jsonReader = new JsonReader(reader)) {
                    return Response.parse(jsonReader);
                }
            }
        } else {
            // getErrorStream can return null, and an empty stream leaves hasNext false; in both
            // cases errorStr stays empty.
            InputStream inputStream = connection.getErrorStream();
            String errorStr = "";
            if (inputStream != null) {
                Scanner errorScanner = new Scanner(inputStream).useDelimiter(decode(471, 473, 7157));
                if (errorScanner.hasNext()) {
                    errorStr = errorScanner.next();
                }
            }
            // The message is a decoded prefix, the status code, a decoded separator and the error
            // body. The IOException thrown here is turned into code 2 by sendRequest.
            StringBuilder sb = new StringBuilder(String.valueOf(errorStr).length() + 31).append(
                    decode(491, 509, 7262)).append(respCode).append(decode(509, 511, 5053)).
                    append(errorStr);
            String str2 = sb.toString();
            throw new IOException(str2);
        }
    }

    /**
     * Returns at once; all network and parsing work happens on the executor. The activity may be
     * null and is passed unchanged to createPayload.
     */
    final void fetchAsync(@androidx.annotation.Nullable Activity activity,
                            final ConnectionInfo connectionInfo,
                            final Callbacks.SuccessCallback successCallback,
                            final Callbacks.ErrorCallback errorCallback) {
        this.executor.execute(() -> {
            try {
                ConsentState consentInfo = connectionInfo.getConsentState();
                // A null state is treated the same as a disabled one. The branch only logs, and
                // the fetch continues either way.
                if (consentInfo == null || !consentInfo.isEnabled()) {
                    String deviceId = DeviceIdentifier.getDeviceId(this.application);
                    Log.i(decode(606, 627, 8123),
                            new StringBuilder(95 + String.valueOf(deviceId).length())
                                    .append(decode(511, 573, 4334)).
                                    append(deviceId).append(decode(573, 606, 1251)).toString());
                }
                ConfigPayload request = this.requestBuilder.
                        createPayload(activity, connectionInfo);

                // A ResultException thrown here or by resolve skips the store updates below, so a
                // failed fetch leaves earlier stored values in place.
                Response response = this.sendRequest(request);

                ResultBuilder resultBuilder = new ResultBuilder(this.config, response);
                Result result = resultBuilder.resolve();

                // The store and cache are updated before success is dispatched, so onSuccess runs
                // after the new values have been written.
                this.store.setSavedVersion(result.width);
                this.store.setLaunchCount(result.height);

                this.responseCache.setInfo(result.listener);

                // Success first passes through the executor provider's executor and is then posted
                // to the handler, so onSuccess runs on the handler's thread, not on this worker.
                this.executorProvider.getExecutor().execute(() -> {
                    this.handler.post(successCallback::onSuccess);
                });

            } catch (ResultException exception) {
                // ResultDispatcher delivers the original exception, with its code and cause, to
                // the error callback on the handler's thread.
                this.handler.post(new ResultDispatcher(errorCallback, exception));
            } catch (RuntimeException exception) {
                // Any other runtime exception is wrapped as code 1, with the stack trace appended
                // to a decoded prefix, so the caller still receives an error callback instead of
                // the worker failing silently.
                String str2 = decode(627, 688, 9222);
                String aStackTraceString = Log.getStackTraceString(exception);
                String message = aStackTraceString.length() != 0 ?
                        str2.concat(aStackTraceString) : new String(str2);
                ResultException resultException =
                        new ResultException(1, message);

                this.handler.post(new TaskRunnable2(errorCallback, resultException));
            }
        });
    }

    /**
     * Same scheme as in ConfigStore: char i of the result is ENCODED[start + i] XOR key, for end -
     * start chars in total.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (ENCODED[start + i] ^ key);
        }
        return new String(chars);
    }
}
