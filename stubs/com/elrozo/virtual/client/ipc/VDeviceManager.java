/* Stand-in for the virtual-app engine's device manager: keeps each virtual user's device profile. */
package com.elrozo.virtual.client.ipc;

import com.elrozo.virtual.remote.VDeviceConfig;

import java.util.HashMap;
import java.util.Map;

public final class VDeviceManager {
    private static final VDeviceManager INSTANCE = new VDeviceManager();
    private final Map<Integer, VDeviceConfig> configs = new HashMap<>();

    public static VDeviceManager get() {
        return INSTANCE;
    }

    /** The user's profile; a user without one gets a new, disabled profile (the real device shows). */
    public synchronized VDeviceConfig getDeviceConfig(int userId) {
        return configs.computeIfAbsent(userId, id -> new VDeviceConfig());
    }

    public synchronized void updateDeviceConfig(int userId, VDeviceConfig config) {
        configs.put(userId, config);
    }
}
