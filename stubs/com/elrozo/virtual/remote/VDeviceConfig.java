/* Stand-in for the virtual-app engine's per-user device profile: the phone brand and model a user's clones see, when enabled. */
package com.elrozo.virtual.remote;

public class VDeviceConfig {
    public boolean enable;
    public String brand;
    public String model;
}
