package com.ralralor.appcloner.classes;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralralor.appcloner.classes.util.Log;

/**
 * Service whose only job is to notice when the user removes the app's task and then stop.
 */
public class AppExitListenerService extends Service {
    private static short[] encodedStrings = { -14101, -14102, -14121, -14096, -14107, -14090, -14096, -14137, -14101, -14103, -14103, -14107, -14102, -14112, -14145, -14172, -23915, -23916, -23890, -23909, -23927, -23919, -23896, -23905, -23913, -23915, -23924, -23905, -23906, -23871, -23846, -18994, -18993, -18990, -18985, -19051, -18962, -18993, -18990, -18985, -19000, -20550, -20547, -20570, -20581, -20576, -20547, -20548, -20564, -20569, -20545, -20570, -20608, -20569, -20569, -20573, -20549 };
    private static final String TAG = AppExitListenerService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, decodeString( 0, 16,-14204 ));
        // Not sticky, so the system does not recreate this service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i(TAG, decodeString( 16, 31,-23814 ));

        try {
            // A failure in the invoked code is logged and does not keep the service from stopping.
            DefaultProvider.invokeSecondaryStatic(decodeString( 31, 41,-19013 ), decodeString( 41, 57,-20536 ));
        } catch (Exception e) {
            Log.w(TAG, e);
        }

        // Stops the service once the task is gone.
        stopSelf();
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
