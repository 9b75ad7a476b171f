/*
 * Supplies an identifier through OaidReflector. getId returns OaidReflector.getVaid when
 * isAvailable is true; otherwise it logs with code 2 and returns null. Any Exception is also
 * caught, logged and turned into null, so callers must handle null.
 */
package app.identifier;

import android.content.Context;
import app.logging.ErrorLogUtil;
import app.oaid.support.OaidReflector;

class VendorProviderF implements IdProvider {

    @Override
    public String getId(Context context) {
        try {
            if (!OaidReflector.isAvailable()) {
                ErrorLogUtil.log(2, decodeString(0, 13, 853));
            } else {
                return OaidReflector.getVaid(context);
            }
        } catch (Exception e) {
            ErrorLogUtil.log(2, decodeString(13, 29, 1802));
        }
        return null;
    }

    private static short[] encodedStrings = {23558, 20760, -30485, 23122, 19800, 26234, 24660, -32542, 20611, 794, 788, 796, 785, 24608, 28618, 27201, 21818, 26530, -28212, 25882, 1861, 1867, 1859, 1870, 1834, 1881, 1870, 1857, 21519};

    /**
     * Negative entries are sign-extended before the XOR, and the char cast keeps only the low 16
     * bits.
     */
    private static String decodeString(int start, int size, int key) {
        char[] sb = new char[size - start];
        for (int i = 0; i < size - start; i++) {
            sb[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(sb);
    }
}
