/*
 * Holder of optional height, width and scale, plus an entries list that starts as an immutable
 * empty list instead of null.
 */
package app.component;

import java.util.Collections;
import java.util.List;

public final class Settings2 {
    @androidx.annotation.Nullable
    public Integer height;
    @androidx.annotation.Nullable
    public Integer width;
    @androidx.annotation.Nullable
    public Double scale;
    public List<NumericFields> entries;

    public Settings2() {
        this.entries = Collections.emptyList();
    }
}
