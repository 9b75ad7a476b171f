/*
 * Holds one lazily created AppInfo that caches device and app identifiers for the rest of the
 * program. The instance lives in a nested holder class, so it is built the first time the holder
 * is touched, and the static context methods write into that shared instance. Each getter fills
 * its field only while the field is empty, from DeviceInfo, AppConstants or IdentityProvider, and
 * returns the cached value afterward. A context must be stored through initContext or getInstance
 * before getDeviceToken is called, because that getter passes the stored context on.
 */
package app.appinfo;

import android.content.Context;
import android.text.TextUtils;

import app.util.DeviceInfo;

import app.AppConstants;
import app.store.IdentityProvider;

public class AppInfo {

    private Context appContext;

    /**
     * Starts as an empty string rather than null, but TextUtils.isEmpty treats both the same, so
     * getIdentity still fills it on its first call.
     */
    private String deviceIdentity = "";
    private String deviceToken;
    private String appKey;
    private String channel;

    /**
     * Stores the application context derived from the argument, and only once: later calls cannot
     * replace it. It returns the stored value, which stays null if nothing has been stored and
     * null is passed.
     */
    public static Context initContext(Context context) {
        if (AppInfoHolder.INSTANCE.appContext == null && context != null) {
            AppInfoHolder.INSTANCE.appContext = context.getApplicationContext();
        }
        return AppInfoHolder.INSTANCE.appContext;
    }

    public static Context getAppContext() {
        return AppInfoHolder.INSTANCE.appContext;
    }

    /**
     * Unlike initContext, this stores the given context itself, not its application context, and
     * the first non-null context wins.
     */
    public static AppInfo getInstance(Context context) {
        if (AppInfoHolder.INSTANCE.appContext == null && context != null) {
            AppInfoHolder.INSTANCE.appContext = context;
        }
        return AppInfoHolder.INSTANCE;
    }

    private static class AppInfoHolder {

        private static final AppInfo INSTANCE = new AppInfo();
    }

    private AppInfo() {

    }

    public String getDeviceToken() {
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = DeviceInfo.getVersionName(appContext);
        }
        return deviceToken;
    }

    public String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            appKey = AppConstants.appKey;
        }
        return appKey;
    }

    public String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = AppConstants.channel;
        }
        return channel;
    }

    /**
     * Prefers the stored context whenever one exists and a context is passed. It uses the argument
     * only when nothing is stored, and with a null argument it falls back to the stored context,
     * which may itself be null.
     */
    public String getIdentity(Context context) {
        if (TextUtils.isEmpty(deviceIdentity)) {
            if (context != null && appContext != null) {
                deviceIdentity = IdentityProvider.getIdentity(appContext);
            } else if (context != null) {
                deviceIdentity = IdentityProvider.getIdentity(context);
            } else {
                deviceIdentity = IdentityProvider.getIdentity(appContext);
            }
        }
        return deviceIdentity;
    }

    public boolean isReportEnabled(Context context) {
        return DeviceInfo.isMainProcess(context);
    }

    @Override
    public String toString() {

        // Reads the raw fields, not the getters, so appKey, channel and deviceIdentity show
        // whatever is cached at that moment, possibly null. Without a stored context it returns a
        // single fixed decoded text.
        if (appContext != null) {
            StringBuilder builder = new StringBuilder(decodeChars(0, 1, 30638));
            builder.append(decodeChars(1, 8, 21520) + appKey + decodeChars(8, 9, 18401)).append(
                decodeChars(9, 17, 23274) + channel + decodeChars(8, 9, 18401)).append(
                decodeChars(17, 26, 30626) + deviceIdentity + decodeChars(26, 27, 20325));

            return builder.toString();
        } else {
            return decodeChars(27, 41, 24213);
        }
    }


    private static short[] encodedChars = {
            30709, 21617, 21600, 21600, 21627, 21621, 21609, 21546, 18381, 23177, 23170, 23179,
            23172, 23172, 23183, 23174, 23248, 30674, 30672, 30669, 30657, 30700, 30659, 30671, 30663, 30616, 20280,
            24288, 24315, 24316, 24315, 24316, 24289, 24316, 24308, 24313, 24316, 24303, 24304, 24305, 24251, 7593,
            7601, 7611, 7568, 7571, 7582, 7581, 7568, 7615, 7571, 7570, 7560, 7577, 7556, 7560
    };

    /**
     * Builds a string of i3 - i2 chars by XORing each entry from index i2 up to, but not
     * including, i3 with i4. For example, the range (8, 9) yields one char.
     */
    private static String decodeChars(int i2, int i3, int i4) {
        char[] cArr = new char[(i3 - i2)];
        for (int i5 = 0; i5 < i3 - i2; i5++) {
            cArr[i5] = (char) (encodedChars[i2 + i5] ^ i4);
        }
        return new String(cArr);
    }
    /**
     * Static initializers run in text order, so this must stay below encodedChars, or decodeChars
     * would read a null array.
     */
    private static String TAG = decodeChars(41, 56, 7676);
}
