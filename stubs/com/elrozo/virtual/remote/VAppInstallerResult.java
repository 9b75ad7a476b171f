/* Stand-in for the virtual-app engine's install result: status 0 is success. */
package com.elrozo.virtual.remote;

public class VAppInstallerResult {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_BAD_APK = 1;

    public int status = STATUS_SUCCESS;
    public String packageName;
    public int userId;
}
