/*
 * Reports per-API connection outcomes held in one map from c_2 keys to ConnectionResult values.
 * Both getConnectionResult overloads resolve the API to its key through h(), build a message
 * naming that key, pass presence and the message to u_2.b, and return the stored result through
 * u_2.k. getMessage lists every entry as key name, separator and result text. It puts them under
 * one of two headers, chosen by whether any result's o2() returned true.
 */
package com.google.android.gms.common.api;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.internal.u_2;

import java.util.ArrayList;

public class AvailabilityException extends Exception {
    private static short[] $ = {26552, 26500, 26505, 26572, 26507, 26501, 26522, 26505, 26498, 26572, 26541, 26556,
            26533, 26572, 26564, 24835, 24842, 24925, 24907, 24921, 24842, 24900, 24901, 24926, 24842, 24922, 24907,
            24920, 24926, 24842, 24901, 24908, 24842, 24926, 24898, 24911, 24842, 24907, 24924, 24907, 24899, 24902,
            24907, 24904, 24899, 24902, 24899, 24926, 24915, 24842, 24920, 24911, 24923, 24927, 24911, 24921, 24926,
            24836, 28513, 28509, 28496, 28437, 28498, 28508, 28483, 28496, 28507, 28437, 28532, 28517, 28540, 28437,
            28445, 27083, 27074, 27029, 27011, 27025, 27074, 27020, 27021, 27030, 27074, 27026, 27011, 27024, 27030,
            27074, 27021, 27012, 27074, 27030, 27018, 27015, 27074, 27011, 27028, 27011, 27019, 27022, 27011, 27008,
            27019, 27022, 27019, 27030, 27035, 27074, 27024, 27015, 27027, 27031, 27015, 27025, 27030, 27084, 10382,
            10388, 15047, 15078, 15079, 15084, 15017, 15078, 15087, 15017, 15101, 15073, 15084, 15017, 15096, 15100,
            15084, 15099, 15072, 15084, 15085, 15017, 15048, 15065, 15040, 15098, 15017, 15080, 15099, 15084, 15017,
            15080, 15103, 15080, 15072, 15077, 15080, 15083, 15077, 15084, 15015, 15017, 6560, 6556, 6558, 6550, 6611,
            6556, 6549, 6611, 6535, 6555, 6550, 6611, 6530, 6534, 6550, 6529, 6554, 6550, 6551, 6611, 6578, 6563, 6586,
            6528, 6611, 6546, 6529, 6550, 6611, 6534, 6557, 6546, 6533, 6546, 6554, 6559, 6546, 6545, 6559, 6550, 6621,
            6611, 15700, 15695};
    /**
     * Kept as the caller's reference; the constructor makes no copy.
     */
    private final a.d.a_2<c_2<?>, ConnectionResult> zaa;

    public AvailabilityException(@RecentlyNonNull a.d.a_2<c_2<?>, ConnectionResult> zaa) {
        this.zaa = zaa;
    }

    @NonNull
    public ConnectionResult getConnectionResult(@RecentlyNonNull j_2<? extends Api.ApiOptions> api) {
        c_2<? extends Api.ApiOptions> key = api.h();
        // A key mapped to null counts as absent here, the same as a missing key, since both give
        // null from get.
        boolean present = true;
        if (this.zaa.get(key) == null) {
            present = false;
        }
        String keyName = key.b();
        // The 58 extra chars cover the decoded prefix of 15 and suffix of 43 (slices 0 to 15 and
        // 15 to 58); String.valueOf turns a null name into "null", so the length call cannot fail.
        StringBuilder sb = new StringBuilder(String.valueOf(keyName).length() + 58);
        sb.append($(0, 15, 26604));
        sb.append(keyName);
        sb.append($(15, 58, 24874));
        u_2.b(present, sb.toString());
        return u_2.k(this.zaa.get(key));
    }

    @NonNull
    public ConnectionResult getConnectionResult(@RecentlyNonNull l_2<? extends Api.ApiOptions> api) {
        c_2<? extends Api.ApiOptions> key = api.h();
        boolean present = true;
        if (this.zaa.get(key) == null) {
            present = false;
        }
        String keyName = key.b();
        StringBuilder sb = new StringBuilder(String.valueOf(keyName).length() + 58);
        // Same steps as the j_2 overload, but with slices 58 to 73 and 73 to 116 under other keys,
        // again 15 plus 43 chars.
        sb.append($(58, 73, 28469));
        sb.append(keyName);
        sb.append($(73, 116, 27106));
        u_2.b(present, sb.toString());
        return u_2.k(this.zaa.get(key));
    }

    @Override
    @NonNull
    public String getMessage() {
        // Stays true only if no result's o2() returns true; with an empty map no loop runs, so the
        // first header is chosen and nothing follows it.
        boolean allFailed = true;
        ArrayList arrayList = new ArrayList();
        for (c_2<?> key : this.zaa.keySet()) {
            ConnectionResult result = u_2.k(this.zaa.get(key));
            if (result.o2()) {
                allFailed = false;
            }
            String keyName = key.b();
            String valueOf = String.valueOf(result);
            // Capacity is the name length plus the two-char separator plus the result text, an
            // exact fit.
            StringBuilder sb = new StringBuilder(String.valueOf(keyName).length() + 2 + valueOf.length());
            sb.append(keyName);
            sb.append($(116, 118, 10420));
            sb.append(valueOf);
            arrayList.add(sb.toString());
        }
        StringBuilder sb2 = new StringBuilder();
        if (allFailed) {
            sb2.append($(118, 158, 14985));
        } else {
            sb2.append($(158, 200, 6643));
        }
        // Entries appear in the map's keySet iteration order, joined by the two-char delimiter
        // from slice 200 to 202.
        return sb2.append(TextUtils.join($(200, 202, 15727), arrayList)).toString();
    }

    private static String $(int i, int i1, int i2) {
        char[] cs = new char[i1 - i];
        for (int i3 = 0; i3 < i1 - i; i3++) {
            cs[i3] = (char) ($[i + i3] ^ i2);
        }
        return new String(cs);
    }
}
