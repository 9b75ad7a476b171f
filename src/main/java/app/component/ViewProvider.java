/*
 * Interface whose single method returns an AppComponentImpl.
 */
package app.component;

public interface ViewProvider {
    AppComponentImpl get();
}
