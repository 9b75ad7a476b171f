/*
 * Reads a JSON object from a character stream and turns one of its fields into a wait duration in
 * milliseconds, which AutoValue stores in a generated immutable subclass. fromJson scans the
 * top-level names and skips every value except the matching one. It accepts that value either as a
 * number or as a numeric string. If the field is absent, it throws IOException.
 */
package com.google.android.datatransport.cct.internal;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class NextRequestWait {
    private static short[] encoded = {7818, 7809, 7836, 7824, 7862, 7809, 7829, 7825, 7809, 7831, 7824, 7859, 7813,
            7821, 7824, 7849, 7821, 7816, 7816, 7821, 7831, 282, 301, 315, 312, 295, 294, 315, 301, 360, 289, 315, 360,
            293, 289, 315, 315, 289, 294, 303, 360, 294, 301, 304, 316, 282, 301, 313, 317, 301, 315, 316, 287, 297,
            289, 316, 261, 289, 292, 292, 289, 315, 360, 302, 289, 301, 292, 300, 358, 9477, 9510, 9518, 9499, 9516,
            9530, 9529, 9510, 9511, 9530, 9516, 9472, 9511, 9533, 9516, 9531, 9511, 9512, 9509};
    private static String label = decode(69, 88, 9545);

    // Decodes the characters between start and end of the encoded table with the given XOR key.
    private static String decode(int start, int end, int key) {
        // The result length is end minus start, so decode(0, 21, key) yields 21 characters, each
        // masked by the same key.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }

    static NextRequestWait fromMillis(long l) {

        return new AutoValue_NextRequestWait(l);
    }

    @NonNull
    public static NextRequestWait fromJson(@NonNull Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (!jsonReader.nextName().equals(decode(0, 21, 7908))) {
                    // Skipping the whole value lets nested objects or arrays under other names
                    // pass without breaking the scan.
                    jsonReader.skipValue();
                    continue;
                }
                if (jsonReader.peek() == JsonToken.STRING) {
                    // Long.parseLong throws NumberFormatException when the string is not numeric.
                    return NextRequestWait.fromMillis(Long.parseLong(jsonReader.nextString()));
                }
                return NextRequestWait.fromMillis(jsonReader.nextLong());
            }
            // Reached when the object ends without the wanted name, including an empty object.
            throw new IOException(NextRequestWait.decode(21, 69, 328));
        } finally {
            // Closing the JsonReader also closes the supplied Reader, on success and on failure.
            jsonReader.close();
        }
    }
    public abstract long getWaitMillis();

}
