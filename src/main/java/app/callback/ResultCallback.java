/*
 * Single-method callback that hands a string result back to its caller.
 */
package app.callback;

public interface ResultCallback {

    void onResult(String result);
}
