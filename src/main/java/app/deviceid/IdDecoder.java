/*
 * Both methods decrypt hex with AesCodec; encodeValue returns the plaintext, while decodeBase64
 * also Base64-decodes it using the default charset and returns null for empty plaintext or
 * malformed Base64.
 */
package app.deviceid;

import app.deviceid.crypto.AesCodec;
import android.util.Base64;
import app.deviceid.crypto.StringUtil;

public class IdDecoder {
    public String encodeValue(String hexInput) {
        return AesCodec.decryptFromHex(hexInput);
    }

    public String decodeBase64(String hexInput) {
        String decrypted = AesCodec.decryptFromHex(hexInput);
        if (!StringUtil.isEmpty(decrypted)) {
            try {
                byte[] data = Base64.decode(decrypted, 0);
                return new String(data);
            } catch (IllegalArgumentException err) {
                return null;
            }
        }
        return null;
    }
}
