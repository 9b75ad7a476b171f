/*
 * Holder of an optional key and count plus a mode that defaults to JsonEnums.MODE_A.
 */
package app.component;

public final class ItemConfig {
    @androidx.annotation.Nullable
    public String key;
    public int mode;
    @androidx.annotation.Nullable
    public Integer count;

    public ItemConfig() {
        this.mode = JsonEnums.MODE_A;
    }
}
