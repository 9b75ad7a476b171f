package com.ralralor.appcloner.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralralor.appcloner.classes.util.Log;

/**
 * Reads four optional float extras from the intent and forwards them, possibly null, to
 * DefaultProvider.
 */
public class FakeEnvironmentSensorsReceiver extends BroadcastReceiver {
    private static short[] encodedStrings = { 25031, 25030, 25082, 25037, 25035, 25037, 25025, 25054, 25037, 24979, 24968, 25025, 25030, 25052, 25037, 25030, 25052, 24978, 24968, 28028, 28020, 28015, 27970, 28009, 28024, 28016, 28013, 28024, 28015, 28028, 28009, 28008, 28015, 28024, 21711, 21703, 21724, 21745, 21726, 21724, 21707, 21725, 21725, 21723, 21724, 21707, 28618, 28637, 28628, 28633, 28620, 28625, 28622, 28637, 28647, 28624, 28621, 28629, 28625, 28636, 28625, 28620, 28609, 32683, 32686, 32672, 32687, 32691, 28562, 28563, 28591, 28568, 28574, 28568, 28564, 28555, 28568, 28614, 28637, 28572, 28564, 28559, 28585, 28568, 28560, 28557, 28568, 28559, 28572, 28553, 28552, 28559, 28568, 28615, 28637, 30736, 30748, 30813, 30805, 30798, 30828, 30798, 30809, 30799, 30799, 30793, 30798, 30809, 30726, 30748, 26724, 26728, 26682, 26669, 26660, 26665, 26684, 26657, 26686, 26669, 26624, 26685, 26661, 26657, 26668, 26657, 26684, 26673, 26738, 26728, 26900, 26904, 26964, 26961, 26975, 26960, 26956, 26882, 26904, 31073, 31046, 31052, 31042, 31074, 31049, 31057, 31054, 31061, 31048, 31049, 31050, 31042, 31049, 31059, 31092, 31042, 31049, 31060, 31048, 31061, 31060, 22249, 22271, 22254, 22236, 22267, 22257, 22271, 22239, 22260, 22252, 22259, 22248, 22261, 22260, 22263, 22271, 22260, 22254, 22217, 22271, 22260, 22249, 22261, 22248, 22249, 22236, 22248, 22261, 22263, 22235, 22250, 22259 };
    private static final String TAG = FakeEnvironmentSensorsReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, decodeString( 0, 19,25000 ) + intent);


        // Boxed Float so that an absent or unparsable extra stays null instead of becoming 0.
        Float acceleration = null;
        Float accelerometer = null;
        Float light = null;
        Float proximity = null;

        try {
            // A missing extra makes parseFloat throw, which is swallowed; for example "9.8" yields
            // 9.8f, while "abc" or no extra leaves the value null. The same applies to the three
            // values below.
            acceleration = Float.parseFloat(intent.getStringExtra(decodeString( 19, 34,27933 )));
        } catch (Exception e) {
        }

        try {
            accelerometer = Float.parseFloat(intent.getStringExtra(decodeString( 34, 46,21678 )));
        } catch (Exception e) {
        }

        try {
            light = Float.parseFloat(intent.getStringExtra(decodeString( 46, 63,28600 )));
        } catch (Exception e) {
        }

        try {
            proximity = Float.parseFloat(intent.getStringExtra(decodeString( 63, 68,32711 )));
        } catch (Exception e) {
        }

        try {
            Log.i(TAG, decodeString( 68, 95,28669 ) + acceleration + decodeString( 95, 110,30780 ) + accelerometer + decodeString( 110, 130,26696 ) + light + decodeString( 130, 139,26936 ) + proximity);
            // The four values are passed in a fixed order, and any of them may be null.
            DefaultProvider.invokeSecondaryStatic(decodeString( 139, 161,31015 ), decodeString( 161, 193,22170 ), acceleration, accelerometer, light, proximity);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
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
