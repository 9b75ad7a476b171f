/*
 * Stand-in for the virtual-app engine's record of a package installed into the virtual space: the
 * package, its APK on the host (or the APK file it came from), and the user ids it is installed for.
 */
package com.elrozo.virtual.remote;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Set;

public class InstalledAppInfo {
    public final String packageName;
    public final boolean is64bit;
    private final Context context;
    private final Set<Integer> users;
    private final Set<String> launched;
    /** The app as its APK file names it, for a package installed from one; null for a host package. */
    private final ApplicationInfo apk;

    public InstalledAppInfo(Context context, String packageName, boolean is64bit, Set<Integer> users, Set<String> launched, ApplicationInfo apk) {
        this.context = context;
        this.packageName = packageName;
        this.is64bit = is64bit;
        this.users = users;
        this.launched = launched;
        this.apk = apk;
    }

    /** The virtual user ids the package is installed for. */
    public int[] getInstalledUsers() {
        return users.stream().mapToInt(Integer::intValue).toArray();
    }

    /** True once the app has been launched for that user: its first open is done. */
    public boolean isFirstOpen(int userId) {
        return launched.contains(userId + "/" + packageName);
    }

    public ApplicationInfo getApplicationInfo(int userId) {
        if (apk != null) return apk;
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ApplicationInfo info = new ApplicationInfo();
            info.packageName = packageName;
            return info;
        }
    }
}
