/*
 * Builder-style interface: withKey supplies a ClientKey and returns a ViewHost, and get yields a
 * ViewProvider.
 */
package app.component;

public interface ViewHost {
    ViewHost withKey(ClientKey key);

    ViewProvider get();
}
