/*
 * Chooses an IdProvider from the device brand. Build.BRAND is compared, ignoring case, with names
 * decoded from an XOR table, group by group in a fixed order, and the first match decides the
 * provider. When no brand matches, Build.MANUFACTURER is checked, and then whether a certain
 * package is installed. Null means no provider applies; IdFetcher calls this once and keeps the
 * result.
 */
package app.identifier;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.util.DeviceInfo;

public class ProviderFactory {
    private static short[] encoded = {9167, 9215, 9196, 9187, 9193, 1330, 1299, 1280, 1311, 1301, 1299, 7048, 7061, 7041, 7063, 7045, 7049, 3965, 3962, 3963, 3962, 3943, 28769, 27925, 4502, 4487, 4495, 4481, 4483, 4487, 1988, 2003, 2002, 2011, 2015, 2180, 2188, 2176, 2205, 2204, 23872, 32060, 9148, 9123, 9148, 9125, 8619, 8628, 8628, 8619, 5253, 5252, 5263, 5274, 5254, 5279, 5273, 8389, 8396, 8391, 8390, 8415, 8390, 9324, 9315, 9341, 9669, 9687, 9691, 9669, 9667, 9688, 9681, 8328, 8324, 8326, 8389, 8328, 8324, 8324, 8327, 8347, 8330, 8335, 8389, 8335, 8334, 8349, 8322, 8328, 8334, 8322, 8335, 8344, 8350, 8347, 8347, 8324, 8345, 8351};

    /**
     * Picks the identifier provider matching the device brand, or null if none applies.
     */
    public static IdProvider createProvider(final Context context) {
        String brand = Build.BRAND;
        Object[] args = {decode(0, 5, 9101), brand};
        // The brand is logged before any check, so even an empty brand shows up in the log.
        Logger2.debug(decode(5, 11, 1398), args);

        // TextUtils.isEmpty treats null and "" alike, so a missing brand returns null without the
        // manufacturer or package checks.
        if (TextUtils.isEmpty(brand)) {
            return null;
        } else if (brand.equalsIgnoreCase(decode(11, 17, 7136))
                || brand.equalsIgnoreCase(decode(17, 22, 3861))
                || brand.equalsIgnoreCase(decode(22, 24, 9007))) {
            return new VendorProviderA();
        } else if (brand.equalsIgnoreCase(decode(24, 30, 4590))
                || brand.equalsIgnoreCase(decode(30, 35, 1974))
                || brand.equalsIgnoreCase(decode(35, 40, 2281))
                || brand.equalsIgnoreCase(decode(40, 42, 335))) {
            return new VendorProviderB();
        } else if (brand.equalsIgnoreCase(decode(42, 46, 9162))) {
            return new VendorProviderC();
        } else if (brand.equalsIgnoreCase(decode(46, 50, 8644))
                || brand.equalsIgnoreCase(decode(50, 57, 5354))) {
            return new VendorProviderF();
        } else if (brand.equalsIgnoreCase(decode(57, 63, 8361))
                || brand.equalsIgnoreCase(decode(63, 66, 9238))) {
            return new ExternalIdProvider();
        } else if (Build.MANUFACTURER.equalsIgnoreCase(decode(66, 73, 9622))) {
            return new ServiceIdFetcher();
        } else if (DeviceInfo.isPackageInstalled(context, decode(73, 100, 8427))) {
            return new ServiceProvider();
        } else {
            return null;
        }
    }

    /**
     * Each call rebuilds the string from the table; for example decode(0, 5, k) XORs entries 0 to
     * 4 with k and yields 5 characters.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[(start + i)] ^ key);
        }
        return new String(chars);
    }
}
