package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

public abstract class r<R extends t> extends v<R> {
    private final Activity a;
    private final int b;

    public abstract void d(@RecentlyNonNull Status status);

    @Override // com.google.android.gms.common.api.v
    public abstract void c(@RecentlyNonNull R result);

    @Override // com.google.android.gms.common.api.v
    @com.google.android.gms.common.annotation.a_2
    public final void b(@RecentlyNonNull Status status) {
        if (status.o2()) {
            try {
                status.s2(this.a, this.b);
            } catch (IntentSender.SendIntentException e) {
                Log.e($(25, 48, 5548), $(48, 74, 1483), e);
                d(new Status(8));
            }
        } else {
            d(status);
        }
    }

    protected r(@RecentlyNonNull Activity activity, int requestCode) {
        com.google.android.gms.common.internal.u_2.l(activity, $(0, 25, 2337));
        this.a = activity;
        this.b = requestCode;
    }

    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        int index = 0;
        while (index < end - start) {
            chars[index] = (char)($[start + index] ^ key);
            ++index;
        }
        return new String(chars);
    }

    private static short[] $ = {2400, 2370, 2389, 2376, 2391, 2376, 2389, 2392, 2305, 2380, 2388, 2386, 2389, 2305,
            2383, 2382, 2389, 2305, 2371, 2372, 2305, 2383, 2388, 2381, 2381, 5630, 5577, 5599, 5571, 5568, 5594, 5573,
            5570, 5579, 5630, 5577, 5599, 5593, 5568, 5592, 5615, 5581, 5568, 5568, 5582, 5581, 5583, 5575, 1421, 1450,
            1442, 1447, 1454, 1455, 1515, 1471, 1444, 1515, 1464, 1471, 1450, 1465, 1471, 1515, 1465, 1454, 1464, 1444,
            1447, 1470, 1471, 1442, 1444, 1445};
}
