/*
 * Holder that cannot be instantiated: the private constructor blocks instances, and it declares
 * nothing else.
 */
package wakelock;

public final class WakeLocks {
    private WakeLocks() {
    }
}
