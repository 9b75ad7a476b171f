/*
 * Declares a single kind, CRASH. EnvelopeBuilder files these reports under the folder crash.
 */
package app.types;

/**
 * The kinds of report file the SDK writes.
 */
public enum FileTypes {
    CRASH
}
