/*
 * Pairs a b_2 with a string value behind two getters, and offers a static helper c that reads one
 * string property out of JSON text. The helper never throws. Null input, or text that fails to
 * parse, passes a message to aj.f and yields an empty string, and a missing property also yields
 * empty. Every message and the property key come from the encoded short table through $.
 */
package com.google.android.gms.ads.k0;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.aj;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
@com.google.android.gms.common.annotation.a_2
public class a_2 {
    /**
     * Encoded text read only through $; each call site's slice bounds and key must match the
     * numbers here.
     */
    private static short[] $ = {4873, 4876, 4923, 4892, 4890, 4865, 4870, 4879, 4936, 4888, 4873, 4891, 4891, 4877, 4876, 4936, 4892, 4871, 4936, 4905, 4876, 4897, 4870, 4878, 4871, 4934, 4879, 4877, 4892, 4922, 4877, 4889, 4893, 4877, 4891, 4892, 4897, 4876, 4928, 4929, 4936, 4875, 4873, 4870, 4870, 4871, 4892, 4936, 4874, 4877, 4936, 4870, 4893, 4868, 4868, 4934, 4936, 4922, 4877, 4892, 4893, 4890, 4870, 4865, 4870, 4879, 4936, 4877, 4869, 4888, 4892, 4881, 4936, 4891, 4892, 4890, 4865, 4870, 4879, 4934, 3275, 3292, 3272, 3276, 3292, 3274, 3277, 3302, 3280, 3293, 289, 262, 286, 265, 260, 257, 268, 328, 265, 268, 315, 284, 282, 257, 262, 271, 328, 280, 265, 283, 283, 269, 268, 328, 284, 263, 328, 297, 268, 289, 262, 270, 263, 326, 271, 269, 284, 314, 269, 281, 285, 269, 283, 284, 289, 268, 320, 321, 326, 328, 314, 269, 284, 285, 282, 262, 257, 262, 271, 328, 269, 261, 280, 284, 273, 328, 283, 284, 282, 257, 262, 271, 326};
    private final b_2 a;
    private final String b;

    @com.google.android.gms.common.annotation.a_2
    @RecentlyNonNull
    public static String c(@RecentlyNonNull String json) {
        // Null input returns an empty string rather than reaching the parser.
        if (json == null) {
            aj.f($(0, 80, 4968));
            return "";
        }
        try {
            // optString falls back to the empty default when the key is absent.
            return new JSONObject(json).optString($(80, 90, 3257), "");
        } catch (JSONException e) {
            aj.f($(90, 163, 360));
            return "";
        }
    }

    // XOR-decodes the slice [start, end) of the table with the given key
    private static String $(int start, int end, int key) {
        char[] chars = new char[(end - start)];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) ($[start + i] ^ key);
        }
        return new String(chars);
    }

    @com.google.android.gms.common.annotation.a_2
    public a_2(@RecentlyNonNull b_2 info, @RecentlyNonNull String value) {
        this.a = info;
        this.b = value;
    }

    @com.google.android.gms.common.annotation.a_2
    @RecentlyNonNull
    public String a() {
        return this.b;
    }

    @com.google.android.gms.common.annotation.a_2
    @RecentlyNonNull
    public b_2 b() {
        return this.a;
    }
}
