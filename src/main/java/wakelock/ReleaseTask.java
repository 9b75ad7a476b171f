/*
 * Runnable that acquire() schedules on the shared executor to release the wake lock once its
 * timeout passes.
 */
package wakelock;

final class ReleaseTask implements Runnable
{
    private final CountedWakeLock wakeLockHolder;

    ReleaseTask(final CountedWakeLock wakeLockHolder) {
        this.wakeLockHolder = wakeLockHolder;
    }

    @Override
    public final void run() {
        this.wakeLockHolder.releaseIfHeld(0);
    }
}
