/*
 * Caches VDeviceConfig per user ID in a HashMap, fetching misses from VDeviceManager over IPC;
 * callers reach the one lazily built instance through instance.
 */
package com.fenrania.module.home.cache

import com.elrozo.virtual.remote.VDeviceConfig

class DeviceConfigCache private constructor(){
    private var deviceConfigMap: MutableMap<Int, VDeviceConfig?>? = null
    init {
        deviceConfigMap = HashMap()
    }

    fun getDeviceConfig(userID: Int): VDeviceConfig? {
        // Only the fetch-and-store path takes the lock. A stored null reads back as null, so that
        // user is fetched again on every call.
        var deviceConfig = deviceConfigMap!![userID]
        if (deviceConfig == null) {
            synchronized(this) {
                deviceConfig = com.elrozo.virtual.client.ipc.VDeviceManager.get().getDeviceConfig(userID)
                deviceConfigMap!![userID] = deviceConfig
            }
        }
        return deviceConfig
    }

    companion object {
        @Volatile
        private var singleton: DeviceConfigCache? = null
        val instance: DeviceConfigCache?
            get() {
                if (singleton == null) {
                    synchronized(DeviceConfigCache::class.java) {
                        // This second check inside the lock stops two racing threads from both
                        // constructing an instance; the volatile field lets other threads see the
                        // finished object.
                        if (singleton == null) {
                            singleton = DeviceConfigCache()
                        }
                    }
                }
                return singleton
            }
    }
}
