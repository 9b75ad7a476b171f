/*
 * Shows a full-screen pattern lock and, once the right pattern is drawn, starts the app's real
 * activity and finishes itself. onCreate reads the target activity name from this activity's
 * manifest meta-data, and reads the grid size, stored pattern, stealth flags and exit behaviour
 * from CloneSettings. It then either shows a stealth dialog whose listener calls init, or calls
 * init directly. init builds a PatternLockView whose completion listener calls startApp on a
 * match; on a mismatch it either calls exit or locks the view for 2.5 seconds. The static
 * sUnlocked flag is set by startApp and read and reset by PatternLockApp, while sExitPending can
 * make exit return without doing anything.
 */
package com.ralralor.appcloner.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralralor.appcloner.classes.util.Log;
import com.ralralor.appcloner.classes.util.PatternLockView;
import com.ralralor.appcloner.classes.util.StealthModeUtils;

import java.util.List;

public class PatternActivity extends Activity {
    /**
     * Each decodePatternString call takes a half-open range [start, end) of this table plus a key;
     * the calls in this class use ranges from 0 up to 202.
     */
    private static short[] patternStrings = {-17305, -17286, -17301, -17290, -17351, -17374, -17297, -17337, -17286, -17301, -17290,
            -17326, -17305, -17300, -17306, -17301, -17300, -17307, -17352, -17374, 26738, 26741, 26720, 26739, 26741,
            26688, 26737, 26737, 26682, 26657, 16568, 16521, 16518, 16513, 16523, 16549, 16519, 16524, 16525, 23383,
            23382, 23417, 23373, 23372, 23376, 23383, 23370, 23377, 23362, 23389, 23388, 29633, 29632, 29677, 29660,
            29643, 29647, 29658, 29643, 29589, 29582, 29661, 29691, 29632, 29634, 29633, 29645, 29637, 29643, 29642,
            29588, 29582, 31597, 31585, 31587, 31520, 31599, 31614, 31614, 31586, 31591, 31613, 31610, 31585, 31520,
            31599, 31614, 31614, 31597, 31586, 31585, 31584, 31595, 31612, 31520, 31585, 31612, 31591, 31593, 31591,
            31584, 31599, 31586, 31567, 31597, 31610, 31591, 31608, 31591, 31610, 31607, 31552, 31599, 31587, 31595,
            27027, 31760, 31745, 31745, 31777, 31760, 31749, 31749, 31764, 31747, 31775, 31778, 31768, 31755, 31764,
            30736, 30721, 30721, 30753, 30736, 30725, 30725, 30740, 30723, 30751, 28835, 28836, 28853, 28849, 28860,
            28836, 28856, 28829, 28863, 28852, 28853, 21738, 21741, 21756, 21752, 21749, 21741, 21745, 21716, 21750,
            21757, 21756, 21708, 21738, 21756, 21727, 21744, 21751, 21758, 21756, 21739, 21737, 21739, 21744, 21751,
            21741, 25150, 25123, 25138, 25135, 25114, 25131, 25131, 25106, 25149, 25099, 25146, 25128, 25128, 25132,
            25140, 25129, 25151, 25106, 25141, 25144, 25140, 25129, 25129, 25150, 25144, 25135};
    private static final String TAG = PatternActivity.class.getSimpleName();

    /**
     * Static, so it lasts as long as the process. startApp is the only place in this class that
     * sets it true. PatternLockApp reads it to decide whether to redirect, and clears it in
     * onAppExit.
     */
    public static boolean sUnlocked;

    private boolean mStealthMode;
    private boolean mStealthModeUseFingerprint;
    private String mOriginalActivityName;
    /**
     * Number of dots per side of the grid, passed to setDotCount; it defaults to 3 when the
     * setting is absent.
     */
    private int mAppPatternSize;
    /**
     * Compared with the string from PatternLockView.patternToString. When the setting is missing
     * it stays null, and a non-null drawn string never equals null.
     */
    private String mAppPattern;
    private boolean mExitAppIfPasswordIncorrect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, decodePatternString(51, 72, 29614) + sUnlocked);

        try {
            // Meta-data comes from this activity's own manifest entry, so the target activity name
            // is declared alongside the lock activity.
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
            Bundle metaData = activityInfo.metaData;
            if (metaData != null) {
                mOriginalActivityName = metaData.getString(decodePatternString(72, 115, 31502));
                // A name beginning with the decoded prefix gets getPackageName() prepended, so
                // Class.forName in startApp receives the package-qualified name.
                if (mOriginalActivityName != null && mOriginalActivityName.startsWith(decodePatternString(115, 116, 27069))) {
                    mOriginalActivityName = getPackageName() + mOriginalActivityName;
                }
                // If metaData is null, none of these reads run and the fields keep Java defaults:
                // size 0, a null pattern, and mExitAppIfPasswordIncorrect false rather than the
                // true default given below.
                CloneSettings cloneSettings = CloneSettings.getInstance(this);
                mAppPatternSize = cloneSettings.getInteger(decodePatternString(116, 130, 31857), 3);
                mAppPattern = cloneSettings.getString(decodePatternString(130, 140, 30833), null);
                mStealthMode = cloneSettings.getBoolean(decodePatternString(140, 151, 28880), false);
                mStealthModeUseFingerprint = cloneSettings.getBoolean(decodePatternString(151, 176, 21657), false);
                mExitAppIfPasswordIncorrect = cloneSettings.getBoolean(decodePatternString(176, 202, 25179), true);
            }
        } catch (Exception e) {
            Log.w(TAG, e);

            // exit does not stop onCreate: the UI is still built below, while the process is
            // killed from a background thread 250 ms later unless sExitPending is set.
            exit();
        }

        try {
            // Applied before init calls setContentView. A failure here is only logged, and the
            // lock screen still appears.
            setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen);

            // The check is strictly greater than 21, so API 21 itself skips the navigation bar
            // colouring.
            if (android.os.Build.VERSION.SDK_INT > 21) {
                Window window = getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setNavigationBarColor(Color.DKGRAY);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }

        // In stealth mode no pattern view exists until the StealthModeUtils listener runs. That
        // listener dismisses the non-cancelable dialog and only then calls init.
        if (mStealthMode) {
            FrameLayout stealthMode = StealthModeUtils.getFrameLayout(this);
            Context dialogContext = stealthMode.getContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
            StealthModeUtils.initDialog(builder, stealthMode);
            final AlertDialog dialog = builder
                    .setView(stealthMode)
                    .setCancelable(false)
                    .create();
            StealthModeUtils.setStealthModeListener(dialog, mStealthModeUseFingerprint, new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();

                    init();
                }
            });

            dialog.show();
            Utils.keepDialogOpenOnOrientationChange(dialog);

            // Centres the shown dialog's window by rewriting its layout attributes.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);

        } else {
            init();
        }
    }

    /**
     * Builds the content view: a dark-grey vertical layout that fills the screen, with the pattern
     * view added at full width and wrap-content height once its listener is attached.
     */
    private void init() {
        LinearLayout mainView = new LinearLayout(this);
        mainView.setBackgroundColor(Color.DKGRAY);
        mainView.setOrientation(LinearLayout.VERTICAL);
        mainView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainView.setGravity(Gravity.CENTER);
        setContentView(mainView);

        final PatternLockView patternLockView = new PatternLockView(this);
        patternLockView.setAspectRatioEnabled(true);
        patternLockView.setDotCount(mAppPatternSize);
        patternLockView.addPatternLockListener(new PatternLockView.PatternLockViewListener() {
            private static short[] listenerStrings = {29435, 29418, 29439, 29439, 29422, 29433, 29413, 29396, 29415, 29412, 29416,
                    29408, 29396, 29435, 29418, 29439, 29439, 29422, 29433, 29413, 29396, 29410, 29413, 29416, 29412,
                    29433, 29433, 29422, 29416, 29439, 29396, 29414, 29422, 29432, 29432, 29418, 29420, 29422, 17200,
                    17153, 17166, 17161, 17155, 17197, 17167, 17156, 17157, 19800, 19801, 19810, 19801, 19798, 19778,
                    19779, 19807, 19800, 19781, 19806, 19789, 19794, 19795, 16746, 16747, 16714, 16750, 16702, 16677,
                    16744, 16704, 16765, 16748, 16753, 16725, 16736, 16747, 16737, 16748, 16747, 16738, 16703, 16677};

            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // A match is the only path to startApp; every other outcome goes through the
                // failure branch below.
                if (PatternLockView.patternToString(patternLockView, pattern).equals(mAppPattern)) {
                    startApp();

                } else {
                    // The toast text is looked up in Utils.getStringsProperties() under a decoded
                    // key.
                    String message = Utils.getStringsProperties().getProperty(decodeListenerString(0, 38, 29323));
                    Toast.makeText(PatternActivity.this, message, Toast.LENGTH_SHORT).show();

                    try {
                        // The static call's result is cast to boolean and stored before exit runs,
                        // so it decides whether exit returns early. If the call throws,
                        // sExitPending keeps its earlier value.
                        sExitPending = (boolean) DefaultProvider.invokeSecondaryStatic(decodeListenerString(38, 47, 17248), decodeListenerString(47, 61, 19767));
                        Log.i(TAG, decodeListenerString(61, 81, 16645) + sExitPending);

                    } catch (Exception e) {
                        Log.w(TAG, e);
                    }

                    if (mExitAppIfPasswordIncorrect) {
                        exit();

                    } else {
                        // When the app does not exit, the pattern is cleared and the view is
                        // disabled and dimmed to 0.5 alpha. It is restored after 2500 ms, so a new
                        // attempt cannot start during that window.
                        patternLockView.clearPattern();

                        patternLockView.setEnabled(false);
                        patternLockView.setAlpha(0.5f);
                        patternLockView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                patternLockView.setEnabled(true);
                                patternLockView.setAlpha(1.0f);
                            }
                        }, 2500);
                    }
                }
            }

            @Override
            public void onCleared() {
            }

            // Uses the same XOR scheme as decodePatternString, but over listenerStrings with
            // ranges 0 to 81.
            private static String decodeListenerString(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int index = 0; index < end - start; index++) {
                    chars[index] = (char) (listenerStrings[start + index] ^ key);
                }
                return new String(chars);
            }
        });
        mainView.addView(patternLockView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Makes a static call whose failure is only logged, marks the process unlocked, starts the
     * original activity with this activity's extras, and finishes.
     */
    private void startApp() {
        Log.i(TAG, decodePatternString(20, 30, 26625));

        try {
            DefaultProvider.invokeSecondaryStatic(decodePatternString(30, 39, 16616), decodePatternString(39, 51, 23352));
        } catch (Exception e) {
            Log.w(TAG, e);
        }

        // This must be set before startActivity; otherwise PatternLockApp.onActivityCreated would
        // see the target activity while still locked and start PatternActivity again.
        sUnlocked = true;

        try {
            // If mOriginalActivityName is null or the class cannot be loaded, the exception is
            // logged, yet this activity still finishes and the target never opens.
            Intent intent = new Intent(this, Class.forName(mOriginalActivityName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);

        } catch (Exception e) {
            Log.w(TAG, e);
        }
        finish();
    }

    /**
     * Set only on the wrong-pattern path. While it is true, exit leaves the activity and process
     * running.
     */
    private static boolean sExitPending;

    /**
     * On API 21 and above it finishes and removes the task, below that it only finishes the
     * activity; either way System.exit(0) runs on a new thread after a 250 ms sleep, with
     * interruptions ignored.
     */
    private void exit() {
        Log.i(TAG, decodePatternString(0, 20, -17406) + sExitPending);

        if (sExitPending) {
            return;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();

        } else {
            finish();
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    // do nothing
                }
                System.exit(0);
            }
        }.start();
    }

    /**
     * Builds chars[i] = patternStrings[start + i] ^ key for i from 0 to end - start - 1; end is
     * exclusive, so the result has end - start characters.
     */
    private static String decodePatternString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (patternStrings[start + index] ^ key);
        }
        return new String(chars);
    }
}
