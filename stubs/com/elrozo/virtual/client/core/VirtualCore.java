/*
 * Stand-in for the virtual-app engine's client entry point (VirtualCore). The engine itself is not
 * rebuilt: the Android host process plays the engine's main and virtual-app processes at once, and
 * the stand-in keeps the engine's state for real (which packages are installed into the virtual space,
 * for which user ids, and which are running).
 */
package com.elrozo.virtual.client.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.elrozo.virtual.remote.VAppInstallerParams;
import com.elrozo.virtual.remote.VAppInstallerResult;

import com.elrozo.virtual.remote.InstalledAppInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.TreeSet;

import support.virtual.config.setting.VirtualConfig;

public final class VirtualCore {
    private static final VirtualCore INSTANCE = new VirtualCore();

    private Context context;
    private VirtualConfig config;
    private boolean started;
    private AppCallback appCallback;
    private TaskDescriptionDelegate taskDescriptionDelegate;
    private AppRequestListener appRequestListener;
    /** Package name to the virtual user ids it is installed for, in install order. */
    private final Map<String, TreeSet<Integer>> installed = new LinkedHashMap<>();
    /** The app of each package installed from an APK file, as the APK names it (the host doesn't have it). */
    private final Map<String, android.content.pm.ApplicationInfo> apks = new java.util.HashMap<>();
    /** "userId/packageName" of each clone launched at least once. */
    private final Set<String> launched = new HashSet<>();

    public static VirtualCore get() {
        return INSTANCE;
    }

    public void startup(Context context, VirtualConfig config) {
        if (started) return;
        this.context = context;
        this.config = config;
        started = true;
    }

    /** Runs the initializer's callbacks: the host process is both the main and the virtual process. */
    public void initialize(VirtualInitializer initializer) {
        if (!started) throw new IllegalStateException("VirtualCore.startup() must run first");
        initializer.onMainProcess();
        initializer.onVirtualProcess();
    }

    public Context getContext() {
        return context;
    }

    public VirtualConfig getConfig() {
        return config;
    }

    public boolean isStartup() {
        return started;
    }

    /** The engine runs in the host process, so it runs once started. */
    public boolean isEngineLaunched() {
        return started;
    }

    /** Blocks until the engine runs; the host's engine runs from startup on. */
    public void waitForEngine() {
        if (!started) throw new IllegalStateException("VirtualCore.startup() has not run");
    }

    public void setAppCallback(AppCallback callback) {
        this.appCallback = callback;
    }

    public AppCallback getAppCallback() {
        return appCallback;
    }

    public void setTaskDescriptionDelegate(TaskDescriptionDelegate delegate) {
        this.taskDescriptionDelegate = delegate;
    }

    public TaskDescriptionDelegate getTaskDescriptionDelegate() {
        return taskDescriptionDelegate;
    }

    public void setAppRequestListener(AppRequestListener listener) {
        this.appRequestListener = listener;
    }

    public AppRequestListener getAppRequestListener() {
        return appRequestListener;
    }

    /**
     * Installs a package into the virtual space for the next free user id of its package: a file uri
     * names an APK, any other uri names a package installed on the host. An APK the host cannot read,
     * or a package it does not have, fails with a non-zero status.
     */
    public synchronized VAppInstallerResult installPackage(Uri uri, VAppInstallerParams params) {
        VAppInstallerResult result = new VAppInstallerResult();
        PackageInfo info;
        try {
            info = "file".equals(uri.getScheme())
                    ? context.getPackageManager().getPackageArchiveInfo(uri.getPath(), 0)
                    : context.getPackageManager().getPackageInfo(uri.getSchemeSpecificPart(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            info = null;
        }
        if (info == null) {
            result.status = VAppInstallerResult.STATUS_BAD_APK;
            return result;
        }
        result.packageName = info.packageName;
        if ("file".equals(uri.getScheme())) {
            info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = uri.getPath();
            apks.put(info.packageName, info.applicationInfo);
        }
        TreeSet<Integer> users = installed.computeIfAbsent(info.packageName, k -> new TreeSet<>());
        int userId = 0;
        while (users.contains(userId)) userId++;
        users.add(userId);
        result.userId = userId;
        return result;
    }

    /** The packages installed into the virtual space, in install order. */
    public synchronized List<InstalledAppInfo> getInstalledApps(int flags) {
        List<InstalledAppInfo> apps = new ArrayList<>();
        for (Map.Entry<String, TreeSet<Integer>> e : installed.entrySet()) {
            apps.add(new InstalledAppInfo(context, e.getKey(), false, new TreeSet<>(e.getValue()), launched, apks.get(e.getKey())));
        }
        return apps;
    }

    /** Records that the package was launched for that user (no longer a first open). */
    public synchronized void markLaunched(int userId, String packageName) {
        launched.add(userId + "/" + packageName);
    }

    /** Whether the clone runs for that user; the host runs every clone in the foreground. */
    public boolean isAppRunning(String packageName, int userId, boolean foreground) {
        return com.elrozo.virtual.client.ipc.VActivityManager.get().isAppRunning(packageName, userId);
    }

    public synchronized boolean isAppInstalled(String packageName) {
        return installed.containsKey(packageName);
    }

    /** Whether the host (outside the virtual space) has the package installed. */
    public boolean isOutsideInstalled(String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0) != null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public synchronized boolean isAppInstalledAsUser(int userId, String packageName) {
        TreeSet<Integer> users = installed.get(packageName);
        return users != null && users.contains(userId);
    }

    /** The installed package's record, or null when it is not in the virtual space. */
    public synchronized InstalledAppInfo getInstalledAppInfo(String packageName, int flags) {
        TreeSet<Integer> users = installed.get(packageName);
        return users == null ? null : new InstalledAppInfo(context, packageName, false, new TreeSet<>(users), launched, apks.get(packageName));
    }

    /** The clone's launch intent (the host's launch intent of its package), or null when it is not installed for that user. */
    public Intent getLaunchIntent(String packageName, int userId) {
        if (!isAppInstalledAsUser(userId, packageName)) return null;
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /** The host app's package, which receives the clones' shortcuts. */
    public String getHostPkg() {
        return context.getPackageName();
    }

    /** The intent a shortcut carries to open the clone: the clone's launch intent, for that user. */
    public Intent wrapperShortcutIntent(Intent intent, Intent splash, String packageName, int userId) {
        return new Intent(intent).putExtra("userId", userId);
    }

    /** Removes the clone of the package for that user; the package leaves with its last user. */
    public synchronized boolean uninstallPackageAsUser(String packageName, int userId) {
        TreeSet<Integer> users = installed.get(packageName);
        if (users == null || !users.remove(userId)) return false;
        if (users.isEmpty()) {
            installed.remove(packageName);
            apks.remove(packageName);
        }
        launched.remove(userId + "/" + packageName);
        return true;
    }

    /** The user id the current code runs as. */
    public int myUserId() {
        return com.elrozo.virtual.os.VUserHandle.myUserId();
    }

    /** Lets the app change a shortcut's name and icon before it is made. */
    public interface OnEmitShortcutListener {
        android.graphics.Bitmap getIcon(android.graphics.Bitmap originIcon);

        String getName(String originName);
    }

    /** Engine start-up hooks; the app overrides the ones it needs. */
    public abstract static class VirtualInitializer {
        public void onMainProcess() {
        }

        public void onVirtualProcess() {
        }
    }

    /** Asks the app to install or uninstall a package on the engine's behalf. */
    public interface AppRequestListener {
        void onRequestInstall(String path);

        void onRequestUninstall(String packageName);
    }
}
