/*
 * Stand-in for Pine's settings class (top.canyie.pine:core): the two switches the app sets.
 */
package top.canyie.pine;

public final class PineConfig {
    /**
     * Nothing in this stub reads these switches.
     */
    public static boolean debug;
    public static boolean debuggable;

    private PineConfig() {
    }
}
