/*
 * Stand-in for the virtual-app engine's activity manager. Launching a virtual app starts the cloned
 * package's launch intent through the Android host and records the app as running for that user.
 */
package com.elrozo.virtual.client.ipc;

import android.content.Context;
import android.content.Intent;

import com.elrozo.virtual.client.core.VirtualCore;

import java.util.HashSet;
import java.util.Set;

public final class VActivityManager {
    private static final VActivityManager INSTANCE = new VActivityManager();
    private final Set<String> running = new HashSet<>();

    public static VActivityManager get() {
        return INSTANCE;
    }

    public synchronized boolean launchApp(int userId, String packageName) {
        VirtualCore core = VirtualCore.get();
        if (!core.isAppInstalledAsUser(userId, packageName)) return false;
        Context context = core.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        running.add(userId + "/" + packageName);
        core.markLaunched(userId, packageName);
        return true;
    }

    /** Starts an activity of a clone in that user through the host; 0 when started, -1 when not installed. */
    public synchronized int startActivity(Intent intent, int userId) {
        String packageName = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        if (packageName == null || !VirtualCore.get().isAppInstalledAsUser(userId, packageName)) return -1;
        VirtualCore.get().getContext().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        running.add(userId + "/" + packageName);
        VirtualCore.get().markLaunched(userId, packageName);
        return 0;
    }

    public synchronized boolean isAppRunning(String packageName, int userId) {
        return running.contains(userId + "/" + packageName);
    }
}
