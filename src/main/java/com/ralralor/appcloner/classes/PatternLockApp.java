/*
 * Redirects each newly created activity to PatternActivity until the process has been unlocked.
 * onActivityCreated lets PatternActivity and SplashScreenActivity through, starts PatternActivity
 * when PatternActivity.sUnlocked is false, and otherwise only logs. onAppExit clears the flag so
 * the next launch is locked again.
 */
package com.ralralor.appcloner.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralralor.appcloner.classes.util.Log;
import com.ralralor.appcloner.classes.util.activity.OnAppExitListener;

public class PatternLockApp extends OnAppExitListener {
    private static final String TAG = PatternLockApp.class.getSimpleName();

    public void install() {
        Log.i(TAG, lockAppString(0, 9, 13275));

        // install does nothing besides logging and calling the inherited onCreate.
        onCreate();
    }

    @Override
    protected void onActivityCreated(Activity activity) {
        super.onActivityCreated(activity);

        // These two are exempt; without the check, PatternActivity would start another copy of
        // itself every time it was created.
        if (activity instanceof PatternActivity || activity instanceof SplashScreenActivity) {
            Log.i(TAG, lockAppString(98, 125, -21656));
            return;
        }

        if (!PatternActivity.sUnlocked) {
            Intent intent = new Intent(activity, PatternActivity.class);
            // NO_ANIMATION keeps the switch from the created activity to the lock screen from
            // playing a transition. The created activity is not finished here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);

            Log.i(TAG, lockAppString(9, 51, -17187));

        } else {
            Log.i(TAG, lockAppString(51, 98, -20083) + activity);
        }
    }

    @Override
    protected void onAppExit(Context context) {
        // Once cleared, the next activity created in this process is redirected to the lock screen
        // again.
        PatternActivity.sUnlocked = false;
    }

    private static short[] lockAppStrings = {
            13234, 13237, 13224, 13231, 13242, 13239, 13239, 13280, 13307, -17230, -17229, -17252, -17218, -17239, -17228, -17237, -17228, -17239, -17244, -17250, -17233, -17224, -17220, -17239, -17224, -17223, -17178, -17155, -17234, -17239, -17220, -17233, -17239, -17224, -17223, -17155, -17267, -17220, -17239, -17239, -17224, -17233, -17229, -17252, -17218, -17239, -17228, -17237, -17228, -17239, -17244, -19998, -19997, -20020, -19986, -19975, -19996, -19973, -19996, -19975, -19980, -20018, -19969, -19992, -19988, -19975, -19992, -19991, -20042, -20051, -19988, -19999, -19969, -19992, -19988, -19991, -19980, -20051, -19976, -19997, -19999, -19998, -19986, -19994, -19992, -19991, -20042, -20051, -19988, -19986, -19975, -19996, -19973, -19996, -19975, -19980, -20041, -20051, -21753, -21754, -21719, -21749, -21732, -21759, -21730, -21759, -21732, -21743, -21717, -21734, -21747, -21751, -21732, -21747, -21748, -21677, -21688, -21759, -21745, -21754, -21753, -21734, -21759, -21754, -21745
    };

    /**
     * Decodes the range [start, end) of lockAppStrings by XOR with key; the ranges used cover 0 to
     * 125.
     */
    private static String lockAppString(int start, int end, int key) {
        char[] chars = new char[(end - start)];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (key ^ lockAppStrings[start + index]);
        }
        return new String(chars);
    }
}
