/*
 * Annotation type whose fields are ten string constants decoded from ENCODED_CHARS when the type
 * is initialized. Because their initializers call a method, they are not compile-time constants.
 * Interface fields initialize in text order, so ENCODED_CHARS must stay above them. The ten
 * slices, 0-6 through 65-70, cover all 70 entries back to back. SOURCE retention drops uses of
 * @StringConstants at compile time, but the fields themselves stay ordinary interface constants.
 */
package wakelock;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StringConstants {
    short[] ENCODED_CHARS = new short[]{11134, 11122, 11120, 11120, 11122, 11123, 5004, 4995, 5022, 4996, 5007, 5017, 5017, 1414, 1424, 1419, 1428, 1415, 6123, 6127, 6113, 11735, 11732, 11736, 11738, 11727, 11730, 11732, 11733, 11716, 11720, 11731, 11738, 11721, 11730, 11733, 11740, 8106, 8105, 8101, 8103, 8114, 8111, 8105, 8104, 337, 330, 351, 10436, 10450, 10452, 10434, 10437, 10462, 10435, 10446, 10350, 10361, 10353, 10357, 10354, 10360, 10361, 10350, 10351, 4141, 4135, 4141, 4138, 4131};

    String FIRST = Decoder.decodeString(0, 6, 11069);
    String SECOND = Decoder.decodeString(6, 13, 5066);
    String THIRD = Decoder.decodeString(13, 18, 1474);
    String FOURTH = Decoder.decodeString(18, 21, 6060);
    String FIFTH = Decoder.decodeString(21, 37, 11675);
    String SIXTH = Decoder.decodeString(37, 45, 8166);
    String SEVENTH = Decoder.decodeString(45, 48, 286);
    String EIGHTH = Decoder.decodeString(48, 56, 10391);
    String NINTH = Decoder.decodeString(56, 65, 10300);
    String TENTH = Decoder.decodeString(65, 70, 4196);

    /** Holds the decoder, since an annotation type cannot declare static methods itself. */
    final class Decoder {
        /**
         * XORs each short in ENCODED_CHARS from start to end - 1 with key. For example, FOURTH
         * takes entries 18 to 20 and becomes a 3-character string.
         */
        static String decodeString(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int index = 0; index < end - start; index++) {
                chars[index] = (char) (ENCODED_CHARS[start + index] ^ key);
            }
            return new String(chars);
        }
    }
}
