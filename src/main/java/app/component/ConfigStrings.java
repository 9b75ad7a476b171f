package app.component;

/**
 * Plain holder of three nullable strings, all of which start as null.
 */
public final class ConfigStrings {
    @androidx.annotation.k0
    public String label;
    @androidx.annotation.k0
    public String name;
    @androidx.annotation.k0
    public String value;
}
