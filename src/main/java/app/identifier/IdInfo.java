/*
 * Read-only pair made of a short code and a message string.
 */
package app.identifier;

public interface IdInfo {
    short getCode();

    String getMessage();
}
