package app.component;

public final class ItemConfig {
    @androidx.annotation.k0
    public String key;
    public int mode;
    @androidx.annotation.k0
    public Integer count;

    public ItemConfig() {
        // mode starts as MODE_A, while key and count stay null until they are assigned.
        this.mode = JsonEnums.MODE_A;
    }
}
