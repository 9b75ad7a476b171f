package app.component;

/**
 * Supplies a value.
 *
 * @param <T> the type of result supplied by this supplier
 */
public interface Provider<T> {
    /**
     * Each call may return a different object. AppStateFactory calls it once per get.
     */
    T get();
}
