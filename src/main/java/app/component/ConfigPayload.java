package app.component;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConfigPayload {
    @androidx.annotation.k0
    public String clientId;
    @androidx.annotation.k0
    public String sdkVersion;
    @androidx.annotation.k0
    public String clientVersion;
    @androidx.annotation.k0
    public String packageName;
    @androidx.annotation.k0
    public String appName;
    @androidx.annotation.k0
    public Boolean debugEnabled;
    @androidx.annotation.k0
    public Boolean optOut;
    public List<RequestExtra> items;
    @androidx.annotation.k0
    public ItemConfig platform;
    public Map<String,String> extras;
    @androidx.annotation.k0
    public Settings2 device;
    @androidx.annotation.k0
    public ConfigStrings network;
    @androidx.annotation.k0
    public NameHolder location;
    @androidx.annotation.k0
    public Boolean limitAdTracking;

    /**
     * The list and the map start empty rather than null, so readers can iterate them without a
     * null check. Every other field stays null until it is assigned.
     */
    public ConfigPayload() {
        this.extras = Collections.emptyMap();
        this.items = Collections.emptyList();
    }
}
