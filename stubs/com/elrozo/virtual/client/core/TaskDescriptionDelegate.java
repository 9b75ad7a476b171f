/* Stand-in for the virtual-app engine's hook that rewrites a virtual app's recent-task entry. */
package com.elrozo.virtual.client.core;

import android.app.ActivityManager;

public interface TaskDescriptionDelegate {
    ActivityManager.TaskDescription getTaskDescription(ActivityManager.TaskDescription description);
}
