/*
 * Loads this app's own ApplicationInfo with its meta-data and returns the CHANNEL entry as a
 * string.
 */
package lib.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the install channel written into the app's manifest meta-data; null when there is none.
 */
public final class ChannelReader {
    private static final String META_KEY = "CHANNEL";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(META_KEY);
            // Meta-data values may be numbers or strings; toString turns a numeric channel such as
            // 1001 into "1001".
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
