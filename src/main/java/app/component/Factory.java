/*
 * Subtype of Provider that adds no methods; the factories in this package implement it.
 */
package app.component;

public interface Factory<T> extends Provider<T> {
}
