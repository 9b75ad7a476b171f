package com.ralralor.appcloner.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralralor.appcloner.classes.util.Log;

/**
 * Receiver that only logs; it performs no work on any broadcast.
 */
public class EmptyReceiver extends BroadcastReceiver {
    private static short[] encodedStrings = { 21632, 21633, 21693, 21642, 21644, 21642, 21638, 21657, 21642, 21716, 21711, 21644, 21632, 21633, 21659, 21642, 21655, 21659, 21717, 21711 };
    private static final String TAG = EmptyReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is ignored; only the context is logged.
        Log.i(TAG, decodeString( 0, 20,21743 ) + context);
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
