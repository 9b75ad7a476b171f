/*
 * Mutable holder for a single nullable name, which stays null until assigned.
 */
package app.component;

import androidx.annotation.Nullable;

public final class NameHolder {
    @Nullable
    public String name;
}
