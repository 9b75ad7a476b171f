/*
 * Mutable holder for four nullable integers, each null until a caller assigns it.
 */
package app.component;

import androidx.annotation.Nullable;

public final class CutoutRect {
    @Nullable
    public Integer first;
    @Nullable
    public Integer second;
    @Nullable
    public Integer third;
    @Nullable
    public Integer fourth;
}
