/*
 * Plain holder of three optional strings; each is null until assigned.
 */
package app.component;

public final class ConfigStrings {
    @androidx.annotation.Nullable
    public String label;
    @androidx.annotation.Nullable
    public String name;
    @androidx.annotation.Nullable
    public String value;
}
