package app.component;

import java.util.Collections;
import java.util.List;

public final class Settings2 {
    @androidx.annotation.k0
    public Integer height;
    @androidx.annotation.k0
    public Integer width;
    @androidx.annotation.k0
    public Double scale;
    public List<NumericFields> entries;

    /**
     * entries starts as an empty list, not null; the numeric fields stay null until they are
     * assigned.
     */
    public Settings2() {
        this.entries = Collections.emptyList();
    }
}
