/*
 * Converts between JSON string values and small integer codes. readMode maps three string
 * constants to codes 1 to 3, writeMode writes one of three string constants for codes 1 to 3, and
 * readKind maps eight string constants to codes 1 to 8. All string constants live in encodedChars,
 * and decodeString rebuilds each one from its slice and key. The array getters hand out copies, so
 * the shared code tables cannot be changed from outside.
 */
package app.component;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;

public final class CodecFactory {
    /**
     * Holds every string constant of the class back to back. Each caller of decodeString selects
     * its string by a start index, an end index and a key.
     */
    private static short[] encodedChars = new short[]{6099, 6088, 6093, 6088, 6089, 6097, 6088, 6105, 6087, 6085, 6098, 6095, 6089, 6088, 6105, 6098, 6111, 6102, 6083, 1203, 1206, 1197, 1200, 1185, 2655, 2640, 2649, 2653, 2638, 214, 241, 249, 252, 245, 244, 176, 228, 255, 176, 224, 241, 226, 227, 245, 176, 243, 255, 254, 228, 245, 254, 228, 241, 244, 227, 190, 243, 255, 254, 228, 226, 249, 242, 229, 228, 255, 226, 190, 244, 249, 226, 245, 243, 228, 190, 227, 245, 226, 230, 249, 254, 247, 190, 247, 244, 224, 226, 190, 241, 224, 224, 241, 224, 249, 190, 209, 224, 224, 252, 249, 243, 241, 228, 249, 255, 254, 215, 244, 224, 226, 194, 245, 227, 224, 255, 254, 227, 245, 190, 209, 243, 228, 249, 255, 254, 190, 209, 243, 228, 249, 255, 254, 196, 233, 224, 245, 246, 226, 255, 253, 170, 176, 5403, 5405, 5377, 443, 436, 446, 424, 437, 435, 446, 7493, 7518, 7515, 7518, 7519, 7495, 7518, 5165, 5153, 5152, 5181, 5163, 5152, 5178, 5169, 5181, 5159, 5161, 5152, 5167, 5154, 5169, 5152, 5153, 5178, 5169, 5180, 5163, 5183, 5179, 5159, 5180, 5163, 5162, 108, 96, 97, 124, 106, 97, 123, 112, 124, 102, 104, 97, 110, 99, 112, 127, 106, 125, 124, 96, 97, 110, 99, 102, 117, 106, 107, 112, 110, 107, 124, 5068, 5056, 5057, 5084, 5066, 5057, 5083, 5072, 5084, 5062, 5064, 5057, 5070, 5059, 5072, 5084, 5082, 5065, 5065, 5062, 5068, 5062, 5066, 5057, 5083, 6165, 6169, 6168, 6149, 6163, 6168, 6146, 6153, 6149, 6175, 6161, 6168, 6167, 6170, 6153, 6150, 6147, 6164, 6170, 6175, 6149, 6174, 6163, 6148, 6153, 6171, 6175, 6149, 6165, 6169, 6168, 6160, 6175, 6161, 6147, 6148, 6167, 6146, 6175, 6169, 6168, 4673, 4685, 4684, 4689, 4679, 4684, 4694, 4701, 4689, 4683, 4677, 4684, 4675, 4686, 4701, 4684, 4685, 4684, 4701, 4690, 4679, 4688, 4689, 4685, 4684, 4675, 4686, 4683, 4696, 4679, 4678, 4701, 4675, 4678, 4689, 3558, 3562, 3563, 3574, 3552, 3563, 3569, 3578, 3574, 3564, 3554, 3563, 3556, 3561, 3578, 3568, 3563, 3566, 3563, 3562, 3570, 3563, 9600, 9612, 9613, 9616, 9606, 9613, 9623, 9628, 9616, 9610, 9604, 9613, 9602, 9615, 9628, 9606, 9617, 9617, 9612, 9617, 5438, 5426, 5427, 5422, 5432, 5427, 5417, 5410, 5422, 5428, 5434, 5427, 5436, 5425, 5410, 5438, 5426, 5425, 5425, 5432, 5438, 5417, 5410, 5438, 5426, 5427, 5422, 5432, 5427, 5417, 6567, 6528, 6536, 6541, 6532, 6533, 6593, 6549, 6542, 6593, 6545, 6528, 6547, 6546, 6532, 6593, 6530, 6542, 6543, 6549, 6532, 6543, 6549, 6528, 6533, 6546, 6607, 6530, 6542, 6543, 6549, 6547, 6536, 6531, 6548, 6549, 6542, 6547, 6607, 6533, 6536, 6547, 6532, 6530, 6549, 6607, 6546, 6532, 6547, 6551, 6536, 6543, 6534, 6607, 6534, 6533, 6545, 6547, 6607, 6528, 6545, 6545, 6528, 6545, 6536, 6607, 6560, 6545, 6545, 6541, 6536, 6530, 6528, 6549, 6536, 6542, 6543, 6566, 6533, 6545, 6547, 6579, 6532, 6546, 6545, 6542, 6543, 6546, 6532, 6607, 6562, 6542, 6543, 6546, 6532, 6543, 6549, 6578, 6536, 6534, 6543, 6528, 6541, 6535, 6547, 6542, 6540, 6619, 6593};

    public static final int KIND_A = 1;

    public static final int KIND_B = 2;

    public static final int KIND_C = 3;

    public static final int LEVEL_A = 1;

    public static final int LEVEL_B = 2;

    public static final int LEVEL_C = 3;

    public static final int LEVEL_D = 4;

    public static final int LEVEL_E = 5;

    public static final int LEVEL_F = 6;

    public static final int LEVEL_G = 7;

    public static final int LEVEL_H = 8;
    /**
     * The eight codes 1 to 8, the same range readKind can return and the values LEVEL_A to LEVEL_H
     * name.
     */
    private static final int[] ALL_VALUES = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    public static final int MODE_A = 1;

    public static final int MODE_B = 2;

    public static final int MODE_C = 3;
    /**
     * Both arrays hold codes 1 to 3, matching the values named by the KIND and MODE constants.
     */
    private static final int[] FIRST_VALUES = new int[]{1, 2, 3};
    private static final int[] SECOND_VALUES = new int[]{1, 2, 3};

    public static int readMode(JsonReader jsonReader) throws IOException {
        String nextString = jsonReader.nextString();
        // 65535 acts as a "no match" marker. It reaches the default branch whenever the input
        // matches none of the three constants.
        char c = 65535;
        // The hash code only picks a candidate. The equals check that follows rejects a different
        // string that happens to share the same hash.
        switch (nextString.hashCode()) {
            case 64208429:
                if (nextString.equals(decodeString(24, 29, 2588))) {
                    c = 0;
                    break;
                }
                break;
            case 82862015:
                if (nextString.equals(decodeString(19, 24, 1252))) {
                    c = 1;
                    break;
                }
                break;
            case 1856333582:
                if (nextString.equals(decodeString(0, 19, 6022))) {
                    c = 2;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                // Builds the message from a decoded prefix followed by the rejected input. With an
                // empty input, only the prefix is used.
                throw new IOException(nextString.length() != 0 ? decodeString(29, 142, 144).concat(nextString) : new String(decodeString(29, 142, 144)));
        }
    }

    public static void writeMode(int value, JsonWriter jsonWriter) throws IOException {
        if (value == 0) {
            // Zero is rejected with a NullPointerException, since throwing null raises one.
            throw null;
        }
        // Turns codes 1 to 3 into indexes 0 to 2. For example, writeMode(2, w) gives index 1 and
        // reaches the final else branch, which writes the slice 145 to 152. Any other value
        // besides 0 writes nothing and returns.
        int index = value + -1;
        if (index == 0) {
            jsonWriter.value(decodeString(152, 159, 7440));
        } else if (index != 1) {
            if (index != 2) {
                return;
            }
            jsonWriter.value(decodeString(142, 145, 5458));
        } else {
            jsonWriter.value(decodeString(145, 152, 506));
        }
    }

    public static int[] getFirstValues() {
        // clone returns a fresh array on each call, so changing the result leaves FIRST_VALUES
        // untouched.
        return (int[]) FIRST_VALUES.clone();
    }

    public static int readKind(JsonReader jsonReader) throws IOException {
        String nextString = jsonReader.nextString();
        char c = 65535;
        // Same two-step match as readMode, over eight constants of varying length, from the
        // 20-character slice 340 to 360 up to the 41-character slice 242 to 283.
        switch (nextString.hashCode()) {
            case -2058725357:
                if (nextString.equals(decodeString(360, 390, 5501))) {
                    c = 0;
                    break;
                }
                break;
            case -1969035850:
                if (nextString.equals(decodeString(340, 360, 9667))) {
                    c = 1;
                    break;
                }
                break;
            case -1263695752:
                if (nextString.equals(decodeString(318, 340, 3493))) {
                    c = 2;
                    break;
                }
                break;
            case -954325659:
                if (nextString.equals(decodeString(283, 318, 4610))) {
                    c = 3;
                    break;
                }
                break;
            case -918677260:
                if (nextString.equals(decodeString(242, 283, 6230))) {
                    c = 4;
                    break;
                }
                break;
            case 429411856:
                if (nextString.equals(decodeString(217, 242, 5007))) {
                    c = 5;
                    break;
                }
                break;
            case 467888915:
                if (nextString.equals(decodeString(186, 217, 47))) {
                    c = 6;
                    break;
                }
                break;
            case 1725474845:
                if (nextString.equals(decodeString(159, 186, 5230))) {
                    c = 7;
                    break;
                }
                break;
        }
        // Turns the match position into a code. The order is not sequential: for example, a match
        // on the slice 318 to 340 sets c to 2 and returns 1, and a match on 360 to 390 sets c to 0
        // and returns 5.
        switch (c) {
            case 0:
                return 5;
            case 1:
                return 7;
            case 2:
                return 1;
            case 3:
                return 3;
            case 4:
                return 8;
            case 5:
                return 4;
            case 6:
                return 2;
            case 7:
                return 6;
            default:
                // Same message scheme as readMode, with its own 109-character prefix from the
                // slice 390 to 499.
                throw new IOException(nextString.length() != 0 ? decodeString(390, 499, 6625).concat(nextString) : new String(decodeString(390, 499, 6625)));
        }
    }

    public static int[] getSecondValues() {
        return (int[]) SECOND_VALUES.clone();
    }

    public static int[] getAllValues() {
        // Returns a copy, so callers get all eight codes without being able to alter ALL_VALUES.
        return (int[]) ALL_VALUES.clone();
    }

    // XORs the slice [start, end) of encodedChars with key.
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[(end - start)];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ((short) (encodedChars[start + index] ^ key));
        }
        return new String(chars);
    }
}
