/*
 * Passes suppressed throwables straight to the platform Throwable.addSuppressed.
 */
package app.component;

final class SystemSuppressor extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable t, Throwable exception) {
        t.addSuppressed(exception);
    }
}
