package com.ralralor.appcloner.classes;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralralor.appcloner.classes.util.Log;

/**
 * Service kept running while the DefaultProvider check returns true, and restarted when the app's
 * task is removed.
 */
public class PanicModeService extends Service {
    private static short[] encodedStrings = { -4962, -4961, -4958, -4987, -4976, -4989, -4987, -4942, -4962, -4964, -4964, -4976, -4961, -4971, -4918, -4911, -4100, -4147, -4158, -4155, -4145, -4127, -4157, -4152, -4151, -830, -829, -796, -829, -828, -807, -13610, -13609, -13590, -13619, -13608, -13621, -13619, -13574, -13610, -13612, -13612, -13608, -13609, -13603, -13694, -13671, -13622, -13620, -13606, -13606, -13604, -13622, -13622, -13601, -13620, -13611, -13693, -13671, -19221, -19222, -19248, -19227, -19209, -19217, -19242, -19231, -19223, -19221, -19214, -19231, -19232, -19265, -19292 };
    private static final String TAG = PanicModeService.class.getSimpleName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, decodeString( 0, 16,-4879 ));

        try {
            // Unboxing throws if the invoked method returns null or a non-Boolean; the catch below
            // then falls through to START_STICKY.
            boolean panicModeKey = (Boolean) DefaultProvider.invokeSecondaryStatic(decodeString( 16, 25,-4180 ), decodeString( 25, 31,-851 ), getApplicationContext());
            Log.i(TAG, decodeString( 31, 59,-13639 ) + panicModeKey);
            // Only an explicit false stops the service from being recreated.
            if (!panicModeKey)
                return START_NOT_STICKY;
        } catch (Exception e) {
            Log.w(TAG, e);
        }

        // Sticky, so the system recreates the service after killing it, including when the check
        // above fails.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i(TAG, decodeString( 59, 74,-19324 ));

        try {
            Intent restartIntent = new Intent(this, PanicModeService.class);
            // Starts the service again after the task is removed; onStartCommand then decides
            // whether it stays sticky.
            startService(restartIntent);
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private static String decodeString(int _start, int _end,int _key) {
        char[] _chars = new char[_end-_start];
        for (int i=0; i<_end-_start; i++) {
            short _c = encodedStrings[_start+i];
            _chars[i] = (char) (_c ^ _key);
        }
        return new String(_chars);
    }
}
