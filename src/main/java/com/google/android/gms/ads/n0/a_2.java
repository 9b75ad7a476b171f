/*
 * Builds and exposes an ad request. The nested builder a_3 records values into a shared Bundle b
 * and into an e_2. Its d() method registers that Bundle with e_2 under AdMobAdapter.class before
 * constructing a_2. a_2 then keeps only a b_2 made from the builder's e_2, and each of its methods
 * delegates to that b_2, which in turn reaches g4. Most setters store a string under a key decoded
 * from the builder's short table, so repeating a setter overwrites its earlier value.
 */
package com.google.android.gms.ads.n0;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.g_2;
import com.google.android.gms.ads.mediation.z;
import com.google.android.gms.internal.ads.g4;

/**
 * The constructor is package-private, so outside this package instances come from a_3.d().
 */
public final class a_2 {
    /**
     * Set once in the constructor and the only state a_2 holds, so every result comes from b_2.
     */
    private final b_2 a;

    /**
     * Each setter writes directly into b or a and returns this, so a chain like new
     * a_3().A(3).E(true).d() has both values in place before d() runs.
     */
    public static final class a_3 {
        /**
         * Holds the packed characters for every bundle key. Each setter reads one contiguous slice
         * through $(start, end, key) with its own XOR key, and the slices run back to back from
         * index 0 to 670.
         */
        private static short[] $ = {6603, 6619, 6601, 6647, 6606, 6599, 6598, 6620, 6651, 6593, 6610, 6605, 6636, 6605,
                6619, 6603, 6618, 6593, 6616, 6620, 6593, 6599, 6598, 9447, 9463, 9445, 9435, 9442, 9451, 9450, 9456,
                9431, 9453, 9470, 9441, 9408, 9451, 9449, 9445, 9453, 9450, 9416, 9453, 9450, 9455, 145, 129, 147, 173,
                148, 157, 156, 134, 161, 155, 136, 151, 166, 155, 134, 158, 151, 5877, 5861, 5879, 5833, 5886, 5882,
                7213, 7229, 7215, 7185, 7213, 7202, 7207, 7213, 7205, 7194, 7201, 7181, 7215, 7202, 7202, 6937, 6921,
                6939, 6949, 6934, 6933, 6937, 6939, 6926, 6931, 6933, 6932, 4215, 4199, 4213, 4171, 4196, 4216, 4193,
                4199, 4187, 4218, 4209, 4199, 4280, 4264, 4282, 4228, 4264, 4286, 4279, 4279, 4286, 4265, 4233, 4282,
                4271, 4274, 4277, 4284, 4264, 6570, 6586, 6568, 6550, 6586, 6560, 6589, 6572, 6533, 6560, 6567, 6562,
                6586, 5197, 5213, 5199, 5233, 5210, 5191, 5210, 5186, 5195, 5228, 5185, 5186, 5194, 746, 762, 744, 726,
                743, 742, 733, 736, 765, 741, 748, 732, 743, 749, 748, 763, 741, 736, 743, 748, 8705, 8721, 8707, 8765,
                8705, 8717, 8718, 8717, 8720, 8750, 8717, 8705, 8707, 8726, 8715, 8717, 8716, 8290, 8306, 8288, 8286,
                8295, 8302, 8303, 8309, 8274, 8296, 8315, 8292, 8269, 8302, 8290, 8288, 8309, 8296, 8302, 8303, 9608,
                9624, 9610, 9652, 9607, 9604, 9605, 9612, 9614, 9625, 9635, 9614, 9610, 9615, 9607, 9602, 9605, 9614,
                9624, 993, 1009, 995, 989, 1004, 1015, 1007, 992, 999, 1008, 1084, 1068, 1086, 1024, 1086, 1083, 1039,
                1086, 1080, 1082, 9719, 9703, 9717, 9675, 9703, 9696, 9709, 9720, 9713, 9693, 9712, 8603, 8587, 8601,
                8615, 8590, 8605, 8586, 8588, 8593, 8603, 8601, 8596, 8619, 8584, 8601, 8603, 8593, 8598, 8607, 318,
                302, 316, 258, 316, 313, 287, 306, 303, 313, 312, 303, 270, 312, 305, 312, 318, 297, 306, 303, 302,
                1764, 1773, 1773, 7678, 7679, 619, 635, 617, 599, 617, 620, 636, 621, 635, 636, 5725, 5709, 5727, 5729,
                5727, 5722, 5716, 5707, 5709, 5706, 5727, 5724, 5714, 5723, 5746, 5719, 5712, 5723, 5750, 5723, 5719,
                5721, 5718, 5706, 1697, 1713, 1699, 1693, 1699, 1718, 1718, 1712, 1707, 1696, 1719, 1718, 1707, 1709,
                1708, 1681, 1714, 1699, 1697, 1707, 1708, 1701, 1664, 1703, 1710, 1709, 1717, 8517, 8533, 8519, 8569,
                8516, 8521, 8532, 8514, 8515, 8532, 8565, 8515, 8522, 8515, 8517, 8530, 8527, 8521, 8520, 8533, 1903,
                1919, 1901, 1875, 1903, 1892, 1901, 1890, 1890, 1897, 1888, 491, 507, 489, 471, 491, 487, 484, 487, 506,
                457, 492, 458, 487, 506, 492, 493, 506, 3349, 3333, 3351, 3369, 3349, 3353, 3354, 3353, 3332, 3383,
                3346, 3365, 3347, 3334, 3351, 3332, 3351, 3330, 3353, 3332, 5792, 5808, 5794, 5788, 5792, 5804, 5807,
                5804, 5809, 5762, 5805, 5805, 5804, 5815, 5794, 5815, 5802, 5804, 5805, 8711, 8727, 8709, 8763, 8711,
                8715, 8712, 8715, 8726, 8741, 8720, 8720, 8726, 8717, 8710, 8721, 8720, 8717, 8715, 8714, 5685, 5669,
                5687, 5641, 5685, 5689, 5690, 5689, 5668, 5652, 5687, 5685, 5693, 5681, 5668, 5689, 5667, 5688, 5682,
                5303, 5287, 5301, 5259, 5303, 5307, 5304, 5307, 5286, 5270, 5307, 5286, 5296, 5297, 5286, 1084, 1068,
                1086, 1024, 1084, 1072, 1075, 1072, 1069, 1051, 1072, 1074, 1086, 1078, 1073, 1043, 1078, 1073, 1076,
                7205, 7221, 7207, 7193, 7205, 7209, 7210, 7209, 7220, 7186, 7203, 7230, 7218, 252, 236, 254, 192, 252,
                240, 243, 240, 237, 203, 246, 235, 243, 250, 211, 246, 241, 244, 816, 800, 818, 780, 804, 826, 823, 807,
                827, 5691, 5675, 5689, 5639, 5692, 5693, 5676, 5689, 5681, 5684, 5693, 5692, 5657, 5676, 5676, 5674,
                5681, 5690, 5677, 5676, 5681, 5687, 5686, 9652, 9636, 9654, 9608, 9649, 9656, 9657, 9635, 9617, 9654,
                9658, 9662, 9659, 9646, 9202, 9186, 9200, 9166, 9207, 9214, 9215, 9189, 9175, 9200, 9212, 9208, 9213,
                9192, 9168, 9189, 9189, 9187, 9208, 9203, 9188, 9189, 9208, 9214, 9215, 1440, 1456, 1442, 1436, 1445,
                1452, 1453, 1463, 1424, 1450, 1465, 1446, 1410, 1453, 1453, 1452, 1463, 1442, 1463, 1450, 1452, 1453,
                9204, 9188, 9206, 9160, 9201, 9208, 9209, 9187, 9156, 9214, 9197, 9202, 9174, 9187, 9187, 9189, 9214,
                9205, 9186, 9187, 9214, 9208, 9209};
        /**
         * Receives the adapter extras and Q's value. a_2's constructor reads this same instance
         * rather than a copy taken by the builder.
         */
        private final e_2 a = new e_2();
        /**
         * Collects the setter values, all of them stored as strings. d() hands this same Bundle
         * object to e_2 under AdMobAdapter.class.
         */
        private final Bundle b = new Bundle();

        /**
         * Stores the int in decimal form, so A(-5) stores "-5". The key has 23 characters, from
         * entries 0..22 XORed with 6568, and a second call replaces the first value.
         */
        @RecentlyNonNull
        public final a_3 A(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(0, 23, 6568), num);
            return this;
        }

        /**
         * Same pattern as A, with a 22-character key from entries 23..44 and XOR key 9348.
         */
        @RecentlyNonNull
        public final a_3 B(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(23, 45, 9348), num);
            return this;
        }

        /**
         * The int is stored as its decimal string under a 17-character key from entries 45..61
         * with XOR 242.
         */
        @RecentlyNonNull
        public final a_3 C(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(45, 62, 242), num);
            return this;
        }

        /**
         * Stores the string as given under a 6-character key from entries 62..67 with XOR 5782.
         */
        @RecentlyNonNull
        public final a_3 D(@RecentlyNonNull String value) {
            this.b.putString($(62, 68, 5782), value);
            return this;
        }

        /**
         * Boolean.toString turns the flag into "true" or "false", stored here under the
         * 15-character key from entries 68..82.
         */
        @RecentlyNonNull
        public final a_3 E(boolean value) {
            Bundle bundle = this.b;
            String bool = Boolean.toString(value);
            bundle.putString($(68, 83, 7246), bool);
            return this;
        }

        /**
         * Stores the flag's text under the 12-character key from entries 83..94.
         */
        @RecentlyNonNull
        public final a_3 F(boolean value) {
            Bundle bundle = this.b;
            String bool = Boolean.toString(value);
            bundle.putString($(83, 95, 7034), bool);
            return this;
        }

        /**
         * Stores the flag's text under the 12-character key from entries 95..106.
         */
        @RecentlyNonNull
        public final a_3 G(boolean value) {
            Bundle bundle = this.b;
            String bool = Boolean.toString(value);
            bundle.putString($(95, 107, 4116), bool);
            return this;
        }

        /**
         * Stores the flag's text under the 17-character key from entries 107..123.
         */
        @RecentlyNonNull
        public final a_3 H(boolean value) {
            Bundle bundle = this.b;
            String bool = Boolean.toString(value);
            bundle.putString($(107, 124, 4315), bool);
            return this;
        }

        /**
         * Stores the flag's text under the 13-character key from entries 124..136.
         */
        @RecentlyNonNull
        public final a_3 I(boolean value) {
            Bundle bundle = this.b;
            String bool = Boolean.toString(value);
            bundle.putString($(124, 137, 6601), bool);
            return this;
        }

        /**
         * Stores the flag's text under the 13-character key from entries 137..149.
         */
        @RecentlyNonNull
        public final a_3 J(boolean value) {
            Bundle bundle = this.b;
            String bool = Boolean.toString(value);
            bundle.putString($(137, 150, 5166), bool);
            return this;
        }

        /**
         * Stores the negation of the argument, so K(true) puts "false" and K(false) puts "true".
         * The key has 20 characters, from entries 150..169.
         */
        @RecentlyNonNull
        public final a_3 K(boolean value) {
            Bundle bundle = this.b;
            String bool = Boolean.toString(true ^ value);
            bundle.putString($(150, 170, 649), bool);
            return this;
        }

        /**
         * Stores the string as given under the 17-character key from entries 170..186.
         */
        @RecentlyNonNull
        public final a_3 L(@RecentlyNonNull String value) {
            this.b.putString($(170, 187, 8802), value);
            return this;
        }

        /**
         * Stores the int's decimal text under the 20-character key from entries 187..206.
         */
        @RecentlyNonNull
        public final a_3 M(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(187, 207, 8193), num);
            return this;
        }

        /**
         * Stores the flag's text under the 19-character key from entries 207..225.
         */
        @RecentlyNonNull
        public final a_3 N(boolean value) {
            Bundle bundle = this.b;
            String bool = Boolean.toString(value);
            bundle.putString($(207, 226, 9707), bool);
            return this;
        }

        /**
         * Stores the int's decimal text under the 10-character key from entries 226..235.
         */
        @RecentlyNonNull
        public final a_3 O(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(226, 236, 898), num);
            return this;
        }

        /**
         * Stores the int's decimal text under the 10-character key from entries 236..245.
         */
        @RecentlyNonNull
        public final a_3 P(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(236, 246, 1119), num);
            return this;
        }

        /**
         * Unlike most setters, this value goes to e_2.f instead of the Bundle, so h cannot
         * overwrite it.
         */
        @RecentlyNonNull
        public final a_3 Q(@RecentlyNonNull String value) {
            this.a.f(value);
            return this;
        }

        /**
         * Stores the string under the 11-character key from entries 246..256.
         */
        @RecentlyNonNull
        public final a_3 R(@RecentlyNonNull String value) {
            this.b.putString($(246, 257, 9620), value);
            return this;
        }

        /**
         * Stores the int's decimal text under the 19-character key from entries 257..275.
         */
        @RecentlyNonNull
        public final a_3 S(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(257, 276, 8696), num);
            return this;
        }

        /**
         * Forwards the custom-event adapter class and its extras to e_2.e without touching the
         * Bundle b.
         */
        @RecentlyNonNull
        public final a_3 a(@RecentlyNonNull Class<? extends com.google.android.gms.ads.mediation.customevent.a_2> adapterClass, @RecentlyNonNull Bundle customEventExtras) {
            this.a.e(adapterClass, customEventExtras);
            return this;
        }

        /**
         * Passes the z object straight to e_2.c.
         */
        @RecentlyNonNull
        public final a_3 b(@RecentlyNonNull z extras) {
            this.a.c(extras);
            return this;
        }

        /**
         * Registers network extras for an adapter class through e_2.d, the same call d() makes for
         * AdMobAdapter.class. If AdMobAdapter.class is passed here as well, d() makes a second
         * e_2.d call for that class with b.
         */
        @RecentlyNonNull
        public final a_3 c(@RecentlyNonNull Class<? extends g_2> adapterClass, @RecentlyNonNull Bundle networkExtras) {
            this.a.d(adapterClass, networkExtras);
            return this;
        }

        /**
         * Call this after every setter whose value should be included: it first registers b
         * through e_2.d and then builds a_2. Calling it twice repeats the registration and yields
         * a second a_2 over the same e_2.
         */
        @RecentlyNonNull
        public final a_2 d() {
            this.a.d(AdMobAdapter.class, this.b);
            return new a_2(this, null);
        }

        /**
         * Stores the string under the 21-character key from entries 276..296.
         */
        @RecentlyNonNull
        public final a_3 e(@RecentlyNonNull String value) {
            this.b.putString($(276, 297, 349), value);
            return this;
        }

        /**
         * Stores one of two fixed strings rather than the flag's text. false selects the three
         * characters from entries 297..299 with XOR 1675, and true selects the two from entries
         * 300..301 with XOR 7569. Either is stored under the 10-character key from entries
         * 302..311.
         */
        @RecentlyNonNull
        public final a_3 f(boolean value) {
            Bundle bundle = this.b;
            // true != value equals !value, so the first branch runs when value is false.
            String string = true != value ? $(297, 300, 1675) : $(300, 302, 7569);
            bundle.putString($(302, 312, 520), string);
            return this;
        }

        /**
         * Stores the int's decimal text under the 24-character key from entries 312..335.
         */
        @RecentlyNonNull
        public final a_3 g(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(312, 336, 5694), num);
            return this;
        }

        /**
         * Writes a caller-chosen key. If that key matches one a setter uses, the last call wins,
         * because Bundle.putString replaces an existing entry.
         */
        @RecentlyNonNull
        public final a_3 h(@RecentlyNonNull String key, @RecentlyNonNull String value) {
            this.b.putString(key, value);
            return this;
        }

        /**
         * Stores the int's decimal text under the 27-character key from entries 336..362.
         */
        @RecentlyNonNull
        public final a_3 i(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(336, 363, 1730), num);
            return this;
        }

        /**
         * Stores the string under the 20-character key from entries 363..382.
         */
        @RecentlyNonNull
        public final a_3 j(@RecentlyNonNull String value) {
            this.b.putString($(363, 383, 8486), value);
            return this;
        }

        /**
         * Stores the string under the 11-character key from entries 383..393.
         */
        @RecentlyNonNull
        public final a_3 k(@RecentlyNonNull String value) {
            this.b.putString($(383, 394, 1804), value);
            return this;
        }

        /**
         * Stores the string under the 17-character key from entries 394..410.
         */
        @RecentlyNonNull
        public final a_3 l(@RecentlyNonNull String value) {
            this.b.putString($(394, 411, 392), value);
            return this;
        }

        /**
         * Stores the string under the 20-character key from entries 411..430.
         */
        @RecentlyNonNull
        public final a_3 m(@RecentlyNonNull String value) {
            this.b.putString($(411, 431, 3446), value);
            return this;
        }

        /**
         * Stores the string under the 19-character key from entries 431..449.
         */
        @RecentlyNonNull
        public final a_3 n(@RecentlyNonNull String value) {
            this.b.putString($(431, 450, 5827), value);
            return this;
        }

        /**
         * Stores the string under the 20-character key from entries 450..469.
         */
        @RecentlyNonNull
        public final a_3 o(@RecentlyNonNull String value) {
            this.b.putString($(450, 470, 8804), value);
            return this;
        }

        /**
         * Stores the string under the 19-character key from entries 470..488.
         */
        @RecentlyNonNull
        public final a_3 p(@RecentlyNonNull String value) {
            this.b.putString($(470, 489, 5718), value);
            return this;
        }

        /**
         * Stores the string under the 15-character key from entries 489..503.
         */
        @RecentlyNonNull
        public final a_3 q(@RecentlyNonNull String value) {
            this.b.putString($(489, 504, 5332), value);
            return this;
        }

        /**
         * Stores the string under the 19-character key from entries 504..522.
         */
        @RecentlyNonNull
        public final a_3 r(@RecentlyNonNull String value) {
            this.b.putString($(504, 523, 1119), value);
            return this;
        }

        /**
         * Stores the string under the 13-character key from entries 523..535.
         */
        @RecentlyNonNull
        public final a_3 s(@RecentlyNonNull String value) {
            this.b.putString($(523, 536, 7238), value);
            return this;
        }

        /**
         * Stores the string under the 18-character key from entries 536..553.
         */
        @RecentlyNonNull
        public final a_3 t(@RecentlyNonNull String value) {
            this.b.putString($(536, 554, 159), value);
            return this;
        }

        /**
         * Stores the int's decimal text under the 9-character key from entries 554..562.
         */
        @RecentlyNonNull
        public final a_3 u(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(554, 563, 851), num);
            return this;
        }

        /**
         * Stores the flag's text under the 23-character key from entries 563..585.
         */
        @RecentlyNonNull
        public final a_3 v(boolean value) {
            Bundle bundle = this.b;
            String bool = Boolean.toString(value);
            bundle.putString($(563, 586, 5720), bool);
            return this;
        }

        /**
         * Stores the string under the 14-character key from entries 586..599.
         */
        @RecentlyNonNull
        public final a_3 w(@RecentlyNonNull String value) {
            this.b.putString($(586, 600, 9687), value);
            return this;
        }

        /**
         * Stores the string under the 25-character key from entries 600..624.
         */
        @RecentlyNonNull
        public final a_3 x(@RecentlyNonNull String value) {
            this.b.putString($(600, 625, 9105), value);
            return this;
        }

        /**
         * Stores the int's decimal text under the 22-character key from entries 625..646.
         */
        @RecentlyNonNull
        public final a_3 y(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(625, 647, 1475), num);
            return this;
        }

        /**
         * Stores the int's decimal text under the 23-character key from the last slice, entries
         * 647..669.
         */
        @RecentlyNonNull
        public final a_3 z(int value) {
            Bundle bundle = this.b;
            String num = Integer.toString(value);
            bundle.putString($(647, 670, 9111), num);
            return this;
        }

        // XOR-decodes the table entries from start (inclusive) to end (exclusive) with the given key.
        private static String $(int start, int end, int key) {
            // The result length is end - start, so $(62, 68, 5782) yields six characters. An end
            // below start would give a negative array size and throw.
            char[] chars = new char[end - start];
            for (int index = 0; index < end - start; index++) {
                // The XOR yields an int, and the char cast keeps only its low 16 bits.
                chars[index] = (char) ($[start + index] ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * Only the builder's e_2 is used here. b_2 reads that e_2's fields once, in its own
     * constructor.
     */
    a_2(a_3 builder, d_2 accessMarker) {
        e_2 adRequestConfig;
        adRequestConfig = builder.a;
        this.a = new b_2(adRequestConfig, null);
    }

    /**
     * Looks up extras for a custom-event adapter class through b_2.j, which asks g4.i. The result
     * may be null.
     */
    @RecentlyNullable
    public final <T extends com.google.android.gms.ads.mediation.customevent.a_2> Bundle a(@RecentlyNonNull Class<T> adapterClass) {
        return this.a.j(adapterClass);
    }

    @RecentlyNullable
    public final <T extends g_2> Bundle b(@RecentlyNonNull Class<T> adapterClass) {
        // Resolved through b_2.q and then g4.h. AdMobAdapter.class is the class d() used when
        // registering b.
        return this.a.q(adapterClass);
    }

    /**
     * Returns the string that b_2 copied from e_2's b field when it was built.
     */
    @RecentlyNonNull
    public final String c() {
        return this.a.r();
    }

    /**
     * Gives package-private access to the g4 that b_2 created, returning the same instance on each
     * call.
     */
    final g4 e() {
        return this.a.t();
    }

    /**
     * The result comes from g4.m(context), reached through b_2.s.
     */
    public final boolean d(@RecentlyNonNull Context context) {
        return this.a.s(context);
    }
}
