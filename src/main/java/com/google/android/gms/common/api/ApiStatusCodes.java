/*
 * Maps integer status codes to readable names. getStatusCodeString switches on the code. For each
 * code with a case, it takes a fixed slice of the encodedChars table and passes it through
 * decodeString with that case's own key. Any other code gets a shared prefix with the number
 * appended. The constants only name integers that the switch handles, and the static table is the
 * only state the class keeps.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public class ApiStatusCodes {
    public static final int UNKNOWN_CODE = -1;

    public static final int CODE_0 = 0;

    @Deprecated
    public static final int LEGACY_CODE_2 = 2;

    @Deprecated
    public static final int LEGACY_CODE_3 = 3;

    public static final int ERROR_CODE_4 = 4;

    public static final int ERROR_CODE_5 = 5;

    public static final int ERROR_CODE_6 = 6;

    public static final int ERROR_CODE_7 = 7;

    public static final int ERROR_CODE_8 = 8;

    public static final int ERROR_CODE_10 = 10;

    public static final int ERROR_CODE_13 = 13;

    public static final int ERROR_CODE_14 = 14;

    public static final int ERROR_CODE_15 = 15;

    public static final int ERROR_CODE_16 = 16;

    public static final int ERROR_CODE_17 = 17;

    public static final int ERROR_CODE_19 = 19;

    public static final int ERROR_CODE_20 = 20;

    public static final int ERROR_CODE_21 = 21;

    public static final int ERROR_CODE_22 = 22;

    /**
     * Being protected, the constructor allows subclasses while keeping unrelated classes from
     * creating instances.
     */
    protected ApiStatusCodes() {}

    @NonNull
    public static String getStatusCodeString(int i) {
        String decodeString;

        // Each case returns at once, so none falls through. Codes with no case, such as 1, 9, 11,
        // 12 or anything above 22, reach default.
        switch (i) {
            case -1:
                 // The slice [332, 345) yields a 13-character string. Each case's start and end
                 // must stay in step with the table layout, and each key restores the intended
                 // text only for its own slice.
                 decodeString = decodeString(332, 345, 1542);
                 return decodeString;
            case 0:
                 decodeString = decodeString(325, 332, 4824);
                 return decodeString;
            case 2:
                 decodeString = decodeString(294, 325, 2620);
                 return decodeString;
            case 3:
                 decodeString = decodeString(278, 294, 9697);
                 return decodeString;
            case 4:
                 decodeString = decodeString(262, 278, 8128);
                 return decodeString;
            case 5:
                 decodeString = decodeString(247, 262, 5092);
                 return decodeString;
            case 6:
                 decodeString = decodeString(228, 247, 7871);
                 return decodeString;
            case 7:
                 decodeString = decodeString(215, 228, 601);
                 return decodeString;
            case 8:
                 decodeString = decodeString(201, 215, 5271);
                 return decodeString;
            case 10:
                 decodeString = decodeString(186, 201, 1913);
                 return decodeString;
            case 13:
                 decodeString = decodeString(181, 186, 7040);
                 return decodeString;
            case 14:
                 decodeString = decodeString(170, 181, 600);
                 return decodeString;
            case 15:
                 decodeString = decodeString(163, 170, 4422);
                 return decodeString;
            case 16:
                 decodeString = decodeString(155, 163, 5361);
                 return decodeString;
            case 17:
                 decodeString = decodeString(138, 155, 2201);
                 return decodeString;
            case 18:
                 decodeString = decodeString(127, 138, 4719);
                 return decodeString;
            case 19:
                 decodeString = decodeString(111, 127, 2001);
                 return decodeString;
            case 20:
                 decodeString = decodeString(79, 111, 1188);
                 return decodeString;
            case 21:
                 decodeString = decodeString(43, 79, 9008);
                 return decodeString;
            case 22:
                 decodeString = decodeString(21, 43, 152);
                 return decodeString;
            default:
                                                    // The prefix slice [0, 21) gives 21 characters. With
                                                    // i = 99 the result is that prefix followed by "99",
                                                    // and for a negative code other than -1 the minus
                                                    // sign is kept, as in "-5".
                                                    String decodeString2 = decodeString(0, 21, 294);
                                                    // 32 is only the initial capacity, and the builder
                                                    // grows if the prefix plus the digits exceed it.
                                                    StringBuilder builder = new StringBuilder(32);
                                                    builder.append(decodeString2);
                                                    builder.append(i);
                                                    return builder.toString();

        }
    }

    /**
     * The slices used by the switch adjoin one another from index 0 to 345, running downward as
     * the case values go up. Inserting or removing entries therefore shifts every range at higher
     * indices.
     */
    private static short[] encodedChars = {339,328,333,328,329,337,328,262,341,338,327,338,339,341,262,325,329,322,323,284,262,202,221,219,215,214,214,221,219,204,209,215,214,199,204,209,213,221,220,199,215,205,204,9058,9077,9075,9087,9086,9086,9077,9075,9060,9081,9087,9086,9071,9060,9081,9085,9077,9076,9071,9087,9061,9060,9071,9076,9061,9058,9081,9086,9079,9071,9061,9056,9076,9073,9060,9077,1255,1259,1258,1258,1249,1255,1264,1261,1259,1258,1275,1271,1265,1271,1268,1249,1258,1248,1249,1248,1275,1248,1265,1270,1261,1258,1251,1275,1255,1253,1256,1256,1923,1940,1948,1950,1925,1940,1934,1940,1929,1938,1940,1921,1925,1944,1950,1951,4651,4650,4654,4651,4656,4652,4643,4646,4650,4641,4667,2264,2249,2256,2246,2263,2262,2253,2246,2266,2262,2263,2263,2268,2266,2253,2268,2269,5298,5296,5311,5298,5300,5309,5300,5301,4370,4367,4363,4355,4361,4371,4370,529,534,524,541,522,522,525,520,524,541,540,7109,7122,7122,7119,7122,1853,1852,1839,1852,1845,1846,1833,1852,1835,1830,1852,1835,1835,1846,1835,5342,5337,5315,5330,5317,5337,5334,5339,5320,5330,5317,5317,5336,5317,535,540,525,526,534,523,530,518,540,523,523,534,523,7917,7930,7916,7920,7923,7914,7915,7926,7920,7921,7904,7917,7930,7918,7914,7926,7917,7930,7931,5037,5034,5042,5029,5032,5037,5024,5051,5029,5031,5031,5035,5041,5034,5040,8083,8073,8071,8078,8095,8073,8078,8095,8082,8069,8081,8085,8073,8082,8069,8068,9650,9636,9651,9655,9640,9634,9636,9662,9637,9640,9650,9632,9635,9645,9636,9637,2671,2681,2670,2666,2677,2687,2681,2659,2666,2681,2670,2671,2677,2675,2674,2659,2665,2668,2680,2685,2664,2681,2659,2670,2681,2669,2665,2677,2670,2681,2680,4747,4749,4763,4763,4765,4747,4747,1621,1619,1605,1605,1603,1621,1621,1625,1605,1607,1605,1614,1603
		};

	// Builds a string from encodedChars[start, end), XOR-ing each element with key.
	private static String decodeString(int start, int end, int key) {
		// The length is end - start, so end below start makes new char[] throw
		// NegativeArraySizeException, and start + i must stay inside encodedChars.
		char[] result = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			// The short is widened to int before the XOR, and the cast to char keeps the low 16
			// bits of the result.
			result[i] = (char) (encodedChars[start + i] ^ key);
		}
		return new String(result);
    }
}
