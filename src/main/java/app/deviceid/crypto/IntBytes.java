/*
 * Converts an int to four big-endian bytes, which generateRandomId uses to lay out its fields.
 */
package app.deviceid.crypto;

public class IntBytes {
    public static byte[] toBytes(int value) {
        byte[] bytes = new byte[4];
        // Java % keeps the sign, but the byte cast keeps the low 8 bits, so -1 yields 0xFF.
        bytes[3] = (byte) (value % 256);
        int temp = value >> 8;
        bytes[2] = (byte) (temp % 256);
        int temp2 = temp >> 8;
        bytes[1] = (byte) (temp2 % 256);
        bytes[0] = (byte) ((temp2 >> 8) % 256);
        return bytes;
    }
}
