/*
 * Callbacks for session start, pause, event and end; the end callback says whether the session is
 * terminating.
 */
package app.usage;

public interface SessionListener {
    void onSessionStart();
    void onSessionPause();
    void onEvent();
    void onSessionEnd(boolean isTerminating);
}
