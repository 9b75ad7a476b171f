/*
 * Renders a byte range as text rows of up to 16 bytes each. Each row starts with the offset of its
 * first byte and has an extra separator after its eighth byte. When isRowedOutput is set, each row
 * is padded to full width and followed by a column of its printable characters. Every format,
 * separator and padding string comes from the table through $.
 */
package com.google.android.gms.common.util;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

@com.google.android.gms.common.annotation.a_2
public final class o {
    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    public static String a(@RecentlyNonNull byte[] data, int offset, int length, boolean isRowedOutput) {
        // Returns null when data is null or empty, offset is negative, length is not positive, or
        // the range runs past the end of data.
        if (data != null && data.length != 0 && offset >= 0) {
            if (length > 0 && offset + length <= data.length) {
                // Capacity is a size hint for one row per 16 bytes, rounded up: length 20 gives 2
                // rows, so 150 chars with the character column and 114 without.
                StringBuilder sb = new StringBuilder((((isRowedOutput ? 75 : 57) * ((length + 15) / 16))));
                int indexWidth = 8;
                // index is the position within the current row, 0 to 15; 0 means a new row begins
                // and gets its offset prefix.
                int index = 0;
                int count = length;
                // offset of the first byte in the current row
                int nestedCount = 0;
                while (count > 0) {
                    int nestedIndex;
                    if (index == 0) {
                        // One of two offset formats is picked by whether the whole dump is shorter
                        // than 65536 bytes.
                        if (length < 65536) {
                            sb.append(String.format($(0, 5, 9476), offset));
                        } else {
                            sb.append(String.format($(5, 10, 3822), offset));
                        }
                        // Remembers where the row starts, so the character column can reread the
                        // row after offset has moved on.
                        nestedCount = offset;
                    } else if (index == 8) {
                        sb.append($(10, 12, 5397));
                    }
                    sb.append(String.format($(12, 17, 4897), data[offset] & 0xff));
                    offset++;
                    count--;
                    index++;
                    if (isRowedOutput && (index == 16 || count == 0)) {
                        // Counts the empty byte slots on a short last row: 5 bytes leaves 11, so
                        // the padding string is appended 11 times.
                        nestedIndex = 16 - index;
                        if (nestedIndex > 0) {
                            for (int j = 0; j < nestedIndex; ++j) {
                                sb.append($(17, 20, 2005));
                            }
                        }
                        // With 8 or more empty slots the row ended before the eighth-byte
                        // separator was written, so one more gap string is added.
                        if (nestedIndex >= indexWidth) {
                            sb.append($(20, 22, 3067));
                        }
                        sb.append($(20, 22, 3067));
                        for (int j = 0; j < index; ++j) {
                            // A negative byte casts to a char above 126, so it prints as '.' just
                            // like control codes.
                            char b2c = (char) data[nestedCount + j];
                            if (b2c < 32 || b2c > 126) {
                                b2c = '.';
                            }
                            sb.append(b2c);
                        }
                    }
                    // Ends the row and resets index, so the next byte starts a new row with a
                    // fresh offset prefix.
                    if (index == 16 || count == 0) {
                        sb.append('\n');
                        index = 0;
                    }
                }
                return sb.toString();
            }
        }
        return null;
    }

    private static short[] $ = {9505, 9524, 9520, 9564, 9534, 3787, 3806, 3798, 3766, 3796, 5429, 5432, 4865, 4868,
            4881, 4883, 4985, 2037, 2037, 2037, 3035, 3035};

    /**
     * Builds a string from table entries startIndex (inclusive) to endIndex (exclusive), XOR-ing
     * each with key.
     */
    private static String $(int startIndex, int endIndex, int key) {
        char[] chars = new char[endIndex - startIndex];
        for (int i = 0; i < (endIndex - startIndex); ++i) {
            chars[i] = (char) ($[startIndex + i] ^ key);
        }
        return new String(chars);
    }
}
