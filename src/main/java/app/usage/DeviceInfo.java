/*
 * Derives two strings from a device id and keeps them in one lazily created singleton.
 * parseDeviceId cuts the id at its first underscore. parseDeviceCode condenses that head into
 * deviceCode, and buildDeviceInfo joins it with Build fields and a hashed app key into deviceInfo.
 * Both getters return null until parseDeviceId has succeeded. The static appContext, set by the
 * first getInstance call that passes a context, feeds crash reports and the app key lookup.
 */
package app.usage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class DeviceInfo {

    private String deviceCode;
    private String deviceInfo;
    private static Context appContext;

    /**
     * A null context is accepted: the instance is still returned, but appContext stays null until
     * a later call supplies one.
     */
    public static DeviceInfo getInstance(Context applicationContext) {
        if (appContext == null && applicationContext != null) {
            appContext = applicationContext.getApplicationContext();
        }
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final DeviceInfo instance = new DeviceInfo();
    }

    private void buildDeviceInfo(String code) {
        // Both values are one-character decode slices.
        String replacement = decode(0, 1, 5399);
        String separator = decode(1, 2, 3562);
        try {
            // replaceAll takes regex patterns and the calls run in order, so the third also sees
            // what the first two inserted; any exception, such as a null code, is reported and
            // leaves deviceInfo at its earlier value.
            this.deviceInfo = code.replaceAll(decode(2, 4, 8665), replacement).replaceAll(decode(4, 6, 4688), replacement).replaceAll(decode(6, 8, 682), separator)
                    + separator + decode(8, 15, 831) + separator + Build.DISPLAY + separator + Build.MODEL + separator
                    + Build.VERSION.RELEASE + replacement + app.check.FileUtils.hashStringPlain(app.util.DeviceInfo.getAppKeyOrStored(appContext));
        } catch (Throwable e) {
            app.report.trace.CrashReporter.reportError(appContext, e);
        }
    }

    private void parseDeviceCode(String info) {
        String baseNetOp = decode(15, 16, 4649);
        try {
            // If nothing precedes the first match of this regex, firstInfo[0] is empty and
            // deviceCode keeps its earlier value.
            String[] firstInfo = info.split(decode(16, 18, 6819));

            if (!TextUtils.isEmpty(firstInfo[0])) {

                String[] classInfo = firstInfo[0].split(decode(18, 20, 5585));
                StringBuilder retStr = new StringBuilder(decode(20, 23, 7718));

                // keeps the first two characters of each part, minus a trailing marker
                for (int i = 0; i < classInfo.length; i++) {
                    if (!TextUtils.isEmpty(classInfo[i])) {
                        // A non-empty part shorter than two characters makes substring throw, so
                        // the catch reports it and deviceCode is left unchanged.
                        String netWorkOp = classInfo[i].substring(0, 2);
                        if ( netWorkOp.endsWith(baseNetOp) ) {
                             // replace drops every occurrence, not just the trailing one: with a
                             // one-character marker m, a part beginning "am" adds "a", while one
                             // beginning "mm" adds nothing.
                             netWorkOp = netWorkOp.replace(baseNetOp, "");
                        }
                        retStr.append(netWorkOp);
                    }
                }
                deviceCode = retStr.toString();
            }
        } catch (Throwable e) {
            app.report.trace.CrashReporter.reportError(appContext, e);
        }
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public boolean isCodeOne(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        } else {
            return id.startsWith(decode(23, 24, 9517));
        }
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public boolean isCodeTwo(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        } else {
            return id.startsWith(decode(24, 25, 9173));
        }
    }

    public boolean isCodeThree(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        } else {
            return id.startsWith(decode(25, 26, 4859));
        }
    }

    private DeviceInfo() {
    }

    public void parseDeviceId(String id) {
        // An id with no '_' makes indexOf return -1 and substring throw, and a null id throws too;
        // neither is caught here.
        String info = id.substring(0, id.indexOf('_'));
        // Each helper catches its own failures, so buildDeviceInfo still runs when parseDeviceCode
        // fails.
        parseDeviceCode(info);
        buildDeviceInfo(info);
    }

    private static short[] encoded = {
            5431, 3525, 8703, 8676, 4726, 4726, 663, 663, 894, 849, 859, 845, 848, 854, 859, 4628, 6789, 6789, 5623,
            5612, 7763, 7762, 7689, 9548, 9121, 4737
    };

    // XORs the slice [from, to) of the table with the given code
    private static String decode(int from, int to, int code) {
        // Yields to - from characters, each a table entry XORed with code and narrowed to a char.
        char[] part = new char[(to - from)];
        for (int i = 0; i < (to - from); i++)
            part[i] = (char) (encoded[from+i] ^ code);
        return new String(part);
    }
}
