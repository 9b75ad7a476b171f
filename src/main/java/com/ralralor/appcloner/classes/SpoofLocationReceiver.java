/*
 * Receives a broadcast carrying coordinates as string extras and forwards them to a static call
 * made through DefaultProvider. Latitude, longitude and accuracy are each parsed in their own try
 * block, so a missing or malformed extra only leaves its default value. The call is made only when
 * at least one coordinate is non-zero, and any failure it raises is logged.
 */
package com.ralralor.appcloner.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralralor.appcloner.classes.util.Log;

public class SpoofLocationReceiver extends BroadcastReceiver {
    private static final String TAG = SpoofLocationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, spoofReceiverString(0, 19, 30495) + intent);

        // Defaults that stand for missing input: 0 for each coordinate, and null for accuracy so
        // that "absent" can be told apart from 0.
        double lat = 0;
        double lon = 0;
        Float accuracy = null;

        try {
            // A missing extra makes parseDouble(null) throw, and like any parse error it is
            // swallowed, leaving lat at 0.
            lat = Double.parseDouble(intent.getStringExtra(spoofReceiverString(19, 27, 29731)));

        } catch (Exception e) {
        }

        try {
            lon = Double.parseDouble(intent.getStringExtra(spoofReceiverString(27, 36, 20819)));

        } catch (Exception e) {
        }

        try {
            // The boxed Float stays null when the extra is absent and is passed on unchanged.
            accuracy = Float.parseFloat(intent.getStringExtra(spoofReceiverString(36, 44, 20759)));

        } catch (Exception e) {
        }

        try {
            Log.i(TAG, spoofReceiverString(44, 65, 27475) + lat + spoofReceiverString(65, 78, 25064) + lon + spoofReceiverString(78, 90, 27259) + accuracy);

            // Position 0,0 counts as no input. For example, lat "12.5" with no lon extra gives
            // 12.5 and 0 and is forwarded, while two missing extras send nothing.
            if (lat != 0 || lon != 0) {
                // Passes the context, both coordinates and the possibly null accuracy to the
                // decoded static target.
                DefaultProvider.invokeSecondaryStatic(spoofReceiverString(90, 103, 29259), spoofReceiverString(103, 126, 29112), context, lat, lon, accuracy);
            }

        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    private static short[] receiverStrings = {
            30576, 30577, 30541, 30586, 30588, 30586, 30582, 30569, 30586, 30500, 30527, 30582, 30577, 30571, 30586, 30577, 30571, 30501, 30527, 29775, 29762, 29783, 29770, 29783, 29782, 29767, 29766, 20799, 20796, 20797, 20788, 20794, 20775, 20774, 20791, 20790, 20854, 20859, 20835, 20862, 20835, 20834, 20851, 20850, 27452, 27453, 27393, 27446, 27440, 27446, 27450, 27429, 27446, 27496, 27507, 27455, 27442, 27431, 27450, 27431, 27430, 27447, 27446, 27497, 27507, 25028, 25032, 24964, 24967, 24966, 24975, 24961, 24988, 24989, 24972, 24973, 25042, 25032, 27223, 27227, 27162, 27159, 27151, 27154, 27151, 27150, 27167, 27166, 27201, 27227, 29208, 29243, 29220, 29220, 29229, 29191, 29220, 29224, 29226, 29247, 29218, 29220, 29221, 29131, 29149, 29132, 29163, 29128, 29143, 29143, 29150, 29172, 29143, 29147, 29145, 29132, 29137, 29143, 29142, 29182, 29130, 29143, 29141, 29177, 29128, 29137
    };

    /**
     * Decodes the range [start, end) of receiverStrings by XOR with key; the calls above use
     * ranges from 0 to 126.
     */
    private static String spoofReceiverString(int start, int end, int key) {
        char[] chars = new char[(end - start)];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (key ^ receiverStrings[start + index]);
        }
        return new String(chars);
    }
}
