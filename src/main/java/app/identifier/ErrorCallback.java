/*
 * Single-method callback that receives the Throwable describing a failure.
 */
package app.identifier;

public interface ErrorCallback {
    void onFailure(Throwable throwable);
}
