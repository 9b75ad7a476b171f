/*
 * A Gson-mapped bean in which each field is read from and written to JSON under the name that its
 * @SerializedName gives. The getters and setters pass values through unchanged. getAppId joins the
 * package name and the user id into one key, so package "a.b" with user 2 gives "a.b_2", and
 * toString lists every field.
 */
package com.fenrania.and.libapp.entiy;

import com.google.gson.annotations.SerializedName;

/**
 * What every app entry holds: which package, for which virtual user, and its state.
 */
public class BaseVAppInfo {
    @SerializedName("appName")
    private String appName;
    @SerializedName("packageName")
    private String packageName;
    /**
     * The class has an implicit no-argument constructor, which Gson uses, so this initializer runs
     * and JSON that lacks isEnabled leaves it true rather than false.
     */
    @SerializedName("isEnabled")
    private boolean isEnabled = true;
    @SerializedName("status")
    private int status;
    @SerializedName("path")
    private String path;
    @SerializedName("versionCode")
    private int versionCode;
    @SerializedName("userId")
    private int userId;

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    /**
     * The boolean getter is isEnabled and its setter is setEnabled, which is the usual naming for
     * a bean property of this kind.
     */
    public boolean isEnabled() { return isEnabled; }
    public void setEnabled(boolean enabled) { isEnabled = enabled; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }

    /** One clone: its package and the virtual user it is installed for. */
    public String getAppId() { return packageName + "_" + userId; }

    /**
     * Prints null fields as the text null rather than skipping them.
     */
    @Override
    public String toString() {
        return "BaseVAppInfo(appName=" + appName + ", packageName=" + packageName + ", isEnabled=" + isEnabled
                + ", status=" + status + ", path=" + path + ", versionCode=" + versionCode + ", userId=" + userId + ")";
    }
}
