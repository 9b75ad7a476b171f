/*
 * Gets an id from CacheFacade's default value when the facade reports itself enabled for the
 * context, and otherwise returns null. A disabled facade or any exception is logged through
 * ErrorLogUtil instead of propagating.
 */
package app.identifier;

import android.content.Context;

import app.cache.provider.CacheFacade;
import app.logging.ErrorLogUtil;

public class ExternalIdProvider implements IdProvider {

    @Override
    public String getId(Context context) {
        // Stays null unless the enabled branch returns a value, so callers must handle null.
        String result = null;
        try {
            if (!CacheFacade.isEnabled(context)) {
                ErrorLogUtil.log(2, decode(0, 13, 9060));
            } else {
                result = CacheFacade.getDefault(context);
            }
        } catch (Exception e) {
            ErrorLogUtil.log(2, decode(13, 29, 3133));
        }
        return result;
    }

    // XOR-decodes the slice [start, end) of the encoded table with the given key
    private static String decode(int start, int end, int key) {
        int length = end - start;
        char[] chars = new char[length];

        for(int i = 0; i < length; ++i) {
            chars[i] = (char)(encoded[start + i] ^ key);
        }

        return new String(chars);
    }

    private static short[] encoded = new short[]{(short)31799, (short)28969, (short)-22310, (short)31331, (short)28009, (short)17995, (short)16485, (short)-24365, (short)28850, (short)9003, (short)8997, (short)9005, (short)8992, (short)27415, (short)25853, (short)24950, (short)24077, (short)27797, (short)-25861, (short)28205, (short)3186, (short)3196, (short)3188, (short)3193, (short)3101, (short)3182, (short)3193, (short)3190, (short)24376};
}
