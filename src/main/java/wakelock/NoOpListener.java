/*
 * Empty Listener that CountedWakeLock installs as its default listener.
 */
package wakelock;

final class NoOpListener implements CountedWakeLock.Listener
{
}
