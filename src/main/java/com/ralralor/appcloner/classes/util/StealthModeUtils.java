/*
 * Builds the content of a dialog and attaches a hidden trigger to it that runs a caller-supplied
 * action. getFrameLayout creates a themed container, initDialog fills it and the
 * AlertDialog.Builder, and setStealthModeListener is applied to the built dialog so its show
 * callback can install the trigger. Resource names and log texts are rebuilt at runtime from short
 * arrays by the decode helpers, and built-in texts are the fallback when a lookup fails. The
 * trigger is either two long presses within three seconds or, on API 23+, a recognised
 * fingerprint. The fingerprint session is tracked in the static handler and signal shared by
 * listenFingerprints and stopListeningFingerprints.
 */
package com.ralralor.appcloner.classes.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralralor.appcloner.classes.DefaultProvider;
import com.ralralor.appcloner.classes.Utils;

public class StealthModeUtils {
    /**
     * Character data for every runtime string in this class except the fingerprint callback's
     * logs; decode takes the half-open range [start, end) and XORs each element with the given
     * key.
     */
    private static short[] sEncoded = {21764, 21763, 21765, 21790, 21785, 21776, 21072, 21087, 21077, 21059, 21086, 21080,
            21077, 22351, 22388, 22396, 22389, 22376, 22382, 22383, 22388, 22395, 22382, 22399, 22390, 22371, 22326,
            22330, 24814, 24742, 24751, 24765, 24814, 24765, 24762, 24737, 24766, 24766, 24747, 24746, 24800, 24413,
            24409, 24398, 24398, 24419, 24413, 24396, 24396, 24400, 24405, 24415, 24413, 24392, 24405, 24403, 24402,
            25386, 25390, 25401, 25401, 25364, 25384, 25383, 25380, 25400, 25390, 17209, 17213, 17194, 17194, 17159,
            17204, 17201, 17195, 17196, 17159, 17201, 17196, 17213, 17205, 22645, 22642, 22655, 22634, 22627, 19925,
            19921, 19910, 19910, 19947, 19910, 19921, 19911, 19904, 19925, 19910, 19904, 22421, 22431, 22435, 22414,
            22425, 22426, 22414, 22425, 22415, 22420, 21218, 21236, 21223, 21233, 21223, 21220, 21226, 21219, -25016,
            -25015, -25004, -25007, -25069, -24984, -25015, -25004, -25007, -25010, -26523, -26521, -26526, -26526,
            -26545, -26498, -26498, -26530, -26500, -26527, -26515, -26517, -26499, -26499, -26517, -26499, -22204,
            -22203, -22184, -22179, -22241, -22172, -22203, -22184, -22179, -22206, -24790, -24792, -24787, -24787,
            -24832, -24783, -24783, -24815, -24781, -24786, -24798, -24796, -24782, -24782, -24796, -24782, 12936,
            12935, 12928, 12937, 12939, 12956, 12958, 12956, 12935, 12928, 12954};

    private static final String TAG = StealthModeUtils.class.getSimpleName();

    /**
     * Main-thread handler used only to post fingerprint restarts, so stopListeningFingerprints can
     * drop every pending restart by clearing its messages.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Signal of the current fingerprint session, or null when none is active; each
     * listenFingerprints call replaces it.
     */
    private static CancellationSignal sFingerprintSignal;

    /**
     * Uses the light device-default theme on API 21+ and the dark one below. The themed wrapper
     * becomes the layout's context, which initDialog later reads through frameLayout.getContext().
     */
    public static FrameLayout getFrameLayout(Context context) {
        boolean dayStyleDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        Context contextWrapper;
        if (dayStyleDialog) {
            contextWrapper = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light);
        } else {
            contextWrapper = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault);
        }

        int padding = Utils.dp2px(contextWrapper, 24);
        FrameLayout frameLayout = new FrameLayout(contextWrapper);
        // The layout has 24 dp of padding on every side, except that the bottom is 0 on API 21+.
        frameLayout.setPadding(padding, padding, padding,
                dayStyleDialog ? 0 : padding);
        return frameLayout;
    }

    /**
     * Starts from fallback values: the OK label, a plain TextView, and text made of two decoded
     * parts around the app name. It then replaces them with resources found by name in another
     * package. getIdentifier returns 0 for an unknown name, and getString(0) throws, so a missing
     * resource lands in the outer catch.
     */
    public static void initDialog(AlertDialog.Builder builder, FrameLayout frameLayout) {
        String defType = decode(0, 6, 21879);
        String defPackage = decode(6, 13, 21041);
        Context contextWrapper = frameLayout.getContext();
        String btnText = contextWrapper.getString(android.R.string.ok);
        TextView textView = new TextView(contextWrapper);
        String dialogText = decode(13, 28, 22298) + Utils.getAppName(contextWrapper) + decode(28, 41, 24782);
        String positiveText = null;

        try {
            int resId = contextWrapper.getResources().getIdentifier(decode(41, 57, 24380), defType, defPackage);
            // Formats the app name into the looked-up string as its first argument.
            dialogText = contextWrapper.getString(resId, Utils.getAppName(contextWrapper));

            resId = contextWrapper.getResources().getIdentifier(decode(57, 67, 25419), defType, defPackage);
            btnText = contextWrapper.getString(resId);

            // On API 24+ the first looked-up string becomes the title and a second one becomes the
            // body. The button label is cleared and positiveText stays null, because the tap
            // action moves onto the text view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This lookup has its own catch, so a missing theme only keeps the plain TextView
                // and the rest of the branch still runs.
                try {
                    int themeId = contextWrapper.getResources().getIdentifier(decode(67, 81, 17240), decode(81, 86, 22534), defPackage);
                    ContextThemeWrapper themeWrapper = new ContextThemeWrapper(contextWrapper, themeId);
                    textView = new TextView(themeWrapper);
                } catch (Exception e) {
                    Log.w(TAG, e);
                }

                builder.setTitle(dialogText);

                resId = contextWrapper.getResources().getIdentifier(decode(86, 98, 19892), defType, defPackage);
                dialogText = contextWrapper.getString(resId);

                btnText = null;

                resId = contextWrapper.getResources().getIdentifier(decode(98, 108, 22524), decode(108, 116, 21126), defPackage);
                // Puts a looked-up drawable at the start of the text, 32 dp from the text, with 20
                // dp of bottom padding.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                textView.setCompoundDrawablePadding(Utils.dp2px(contextWrapper, 32));
                textView.setPadding(0, 0, 0, Utils.dp2px(contextWrapper, 20));

                textView.setOnClickListener(v -> {
                    try {
                        // Any failure in this call is logged and then ends the process.
                        DefaultProvider.invokeSecondaryStatic(decode(116, 126, -25027), decode(126, 142, -26610), contextWrapper);
                    } catch (Throwable t) {
                        Log.w(TAG, t);
                        System.exit(0);
                    }
                });

                textView.setBackground(null);
            } else {
                positiveText = btnText;
            }
        } catch (Throwable t) {
            Log.w(TAG, t);
            positiveText = btnText;
        }

        // The listener is registered on every path. Its label is null only when the API 24+ branch
        // finished without error.
        builder.setPositiveButton(positiveText, (dialog, which) -> {
            try {
                DefaultProvider.invokeSecondaryStatic(decode(142, 152, -22223), decode(152, 168, -24767), contextWrapper);
            } catch (Throwable t) {
                Log.w(TAG, t);
                System.exit(0);
            }
        });

        // textView may be the themed instance created on API 24+.
        textView.setText(dialogText);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Fixed 16 sp black text matches the light theme chosen in getFrameLayout for API 21+.
            textView.setTextSize(16);
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextAppearance(contextWrapper, android.R.style.TextAppearance_Medium);
        }
        frameLayout.addView(textView);
    }

    /**
     * Each time the dialog is shown, it gets a fresh press counter and a new window callback
     * wrapping the current one.
     */
    public static void setStealthModeListener(AlertDialog alertDialog, boolean stealthModeUseFingerprint, Runnable runnable) {
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Two long presses within 3 seconds trigger the runnable
                Runnable longPressRunnable = new Runnable() {
                    private final Handler mHandler = new Handler(Looper.getMainLooper());

                    private int mCount;

                    @Override
                    public void run() {
                        // Clearing the pending reset first lets a second press within the window
                        // find mCount still at 1. Example: a press at 0 s gives count 1 and a
                        // reset at 3 s; a press at 2 s cancels that reset and gives count 2, which
                        // runs the action.
                        mHandler.removeCallbacksAndMessages(null);

                        mCount++;
                        if (mCount >= 2) {
                            // No reset is scheduled once the count reaches 2, so every later long
                            // press runs the action again.
                            runnable.run();
                        } else {
                            mHandler.postDelayed(() -> mCount = 0, 3000);
                        }
                    }
                };

                try {
                    Window window = alertDialog.getWindow();
                    // The existing callback is handed to the delegate so that the wrapper's super
                    // calls have something to forward to.
                    Window.Callback callback = window.getCallback();
                    Context context = alertDialog.getContext();

                    window.setCallback(new WindowCallbackDelegate(callback) {
                        final GestureDetector mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public void onLongPress(MotionEvent e) {
                                try {
                                    longPressRunnable.run();
                                } catch (Exception ex) {
                                    Log.w(TAG, ex);
                                }
                            }
                        });

                        @Override
                        public boolean dispatchTouchEvent(MotionEvent ev) {
                            // The detector sees every touch, but its result is ignored, so normal
                            // dispatch still happens.
                            mGestureDetector.onTouchEvent(ev);

                            return super.dispatchTouchEvent(ev);
                        }
                    });

                    // Fingerprint listening lasts while the decor view is attached. Its detach
                    // stops the session and cancels any queued restart.
                    if (stealthModeUseFingerprint && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        listenFingerprints(context, runnable);
                        window.getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                // The listener removes itself so that only the first detach acts
                                // on it.
                                v.removeOnAttachStateChangeListener(this);
                                stopListeningFingerprints();
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.w(TAG, e);
                }
            }
        });
    }

    private static void stopListeningFingerprints() {
        // Pending restarts are removed before the signal is cancelled, so a queued retry cannot
        // open a new session after the stop.
        sHandler.removeCallbacksAndMessages(null);
        if (sFingerprintSignal != null) {
            sFingerprintSignal.cancel();
            sFingerprintSignal = null;
        }
    }

    private static void listenFingerprints(Context context, Runnable runnable) {
        // Ending any earlier session first keeps at most one signal active.
        stopListeningFingerprints();
        // The service name is decoded; null or missing hardware means no session is started.
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(decode(168, 179, 13038));
        if(fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
            // With a null crypto object and flags 0, listening ends through an error callback or
            // when the dialog window goes away and the signal is cancelled.
            final CancellationSignal signal = new CancellationSignal();
            sFingerprintSignal = signal;
            fingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
                // Character data for this callback's log messages only, read by the inner decode.
                private short[] mEncoded = {11414, 11415, 11448, 11404, 11405, 11409, 11420, 11415, 11405, 11408, 11418,
                        11416, 11405, 11408, 11414, 11415, 11452, 11403, 11403, 11414, 11403, 11458, 11481, 11420,
                        11403, 11403, 11414, 11403, 11450, 11414, 11421, 11420, 11459, 11481, 15374, 15362, 15431,
                        15440, 15440, 15473, 15446, 15440, 15435, 15436, 15429, 15384, 15362, 25908, 25909, 25882,
                        25902, 25903, 25907, 25918, 25909, 25903, 25906, 25912, 25914, 25903, 25906, 25908, 25909,
                        25885, 25914, 25906, 25911, 25918, 25919, 25952, 25979, -6695, -6696, -6665, -6717, -6718,
                        -6690, -6701, -6696, -6718, -6689, -6699, -6697, -6718, -6689, -6695, -6696, -6683, -6717,
                        -6699, -6699, -6701, -6701, -6702, -6701, -6702, -6771, -6762};

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // Exceptions from the action are logged and not passed back to the fingerprint
                    // framework.
                    Log.i(TAG, decode(71, 98, -6730));

                    try {
                        runnable.run();
                    } catch (Exception e) {
                        Log.w(TAG, e);
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    // An unrecognised finger only logs, because the session keeps listening.
                    Log.i(TAG, decode(47, 71, 25947));
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    Log.i(TAG, decode(0, 34, 11513) + errorCode + decode(34, 47, 15394) + errString);

                    // Errors end the listening session, so it restarts after 1 second unless it was
                    // cancelled. A permanent error retries every second for as long as errors keep coming.
                    if (!signal.isCanceled()) {
                        // The retry goes through sHandler, which lets stopListeningFingerprints
                        // remove it. The check reads this session's own signal, so a later
                        // session's signal does not affect it.
                        sHandler.postDelayed(() -> listenFingerprints(context, runnable), 1000);
                    }
                }

                // Same scheme as the outer decode but over mEncoded, so the ranges used in this
                // callback refer to this array.
                private String decode(int start, int end, int key) {
                    char[] chars = new char[end - start];
                    for (int index = 0; index < end - start; index++) {
                        chars[index] = (char) (mEncoded[start + index] ^ key);
                    }
                    return new String(chars);
                }
            }, null);
        }
    }

    /**
     * Returns end − start chars, each the low 16 bits of element XOR key. start == end gives an
     * empty string, end < start throws NegativeArraySizeException, and a range past the array
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (sEncoded[start + index] ^ key);
        }
        return new String(chars);
    }
}
