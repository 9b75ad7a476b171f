/*
 * Holds two static switches, both false until assigned, and a session state that always reads 0.
 */
package app.debug;

/**
 * The SDK's debug switches: detailed logging, debug-build behaviour, and the session state that
 * picks the order in which device ids are tried.
 */
public class DebugFlags {
    public static boolean enabled;
    /**
     * Nothing in this class sets it, so it stays false until a caller assigns it.
     */
    public static boolean isDebugBuild;

    /** No session state is kept here: 0, the order that tries the telephony id first. */
    public static int getSessionState() {
        return 0;
    }
}
