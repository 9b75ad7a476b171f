/*
 * Base for the interchangeable ways Suppressor attaches a suppressed throwable.
 */
package app.component;

abstract class SuppressionStrategy {

    private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
