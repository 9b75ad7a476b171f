/*
 * Thin wrapper over AesCodec: encodeValue and encodeBytes return hex ciphertext, the latter of the
 * NO_WRAP Base64 text of the bytes, and decodeValue decrypts hex back to text.
 */
package app.deviceid;

import app.deviceid.crypto.AesCodec;
import android.util.Base64;

public class IdCodec {
    public String encodeValue(String value) {
        return AesCodec.encryptToHex(value);
    }

    public String encodeBytes(final byte[] data) {
        return AesCodec.encryptToHex(Base64.encodeToString(data, 2));
    }

    public String decodeValue(final String plain) {
        return AesCodec.decryptFromHex(plain);
    }
}
