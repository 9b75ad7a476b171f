/*
 * Answers who is asking. The identity is DeviceInfo's unique id. The process name comes from the
 * ActivityManager entry whose pid matches this process, and getProcessKey takes the part of it
 * after the colon.
 */
package app.store;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import app.check.DeviceInfo;

/**
 * Who is asking: the device's identity, and the name of the process the code runs in.
 */
public class IdentityProvider {

    public static String getIdentity(Context context) {
        return DeviceInfo.getUniqueId(context);
    }

    /** The running process's name, or null where the system does not list it. */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, so it is checked before the loop asks for it
        // again.
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Matching on pid picks this process's entry out of all the app's running
                // processes.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** The part of the process name after ':' (the whole name for the main process). */
    public static String getProcessKey(Context context) {
        String name = getProcessName(context);
        if (name == null) {
            // An unknown name gives an empty key, not null.
            return "";
        }
        int colon = name.indexOf(':');
        // For example, pkg:remote gives remote, pkg gives pkg, and pkg: gives an empty string.
        return colon >= 0 ? name.substring(colon + 1) : name;
    }
}
