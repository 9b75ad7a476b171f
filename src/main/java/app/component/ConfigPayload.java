/*
 * Mutable holder for configuration data: identity strings, flags and nested settings objects, all
 * in public fields. Nullable fields stay null until set.
 */
package app.component;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConfigPayload {
    @androidx.annotation.Nullable
    public String clientId;
    @androidx.annotation.Nullable
    public String sdkVersion;
    @androidx.annotation.Nullable
    public String clientVersion;
    @androidx.annotation.Nullable
    public String packageName;
    @androidx.annotation.Nullable
    public String appName;
    @androidx.annotation.Nullable
    public Boolean debugEnabled;
    @androidx.annotation.Nullable
    public Boolean optOut;
    public List<RequestExtra> items;
    @androidx.annotation.Nullable
    public ItemConfig platform;
    public Map<String,String> extras;
    @androidx.annotation.Nullable
    public Settings2 device;
    @androidx.annotation.Nullable
    public ConfigStrings network;
    @androidx.annotation.Nullable
    public NameHolder location;
    @androidx.annotation.Nullable
    public Boolean limitAdTracking;

    /**
     * Both defaults are immutable empty collections, so readers can iterate without null checks,
     * but callers must assign a new collection instead of adding to these.
     */
    public ConfigPayload() {
        this.extras = Collections.emptyMap();
        this.items = Collections.emptyList();
    }
}
