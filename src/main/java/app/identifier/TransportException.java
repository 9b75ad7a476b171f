package app.identifier;

/**
 * Transport exception carrying an error code.
 */
public class TransportException extends CodecException {
    private static final long serialVersionUID2 = 1L;
    /**
     * Constructors that take no code leave this at CODE_OK, so a code of 0 may only mean that none
     * was passed.
     */
    protected int errorCode = CODE_OK;

    /**
     * Codes are plain ints from 0 to 4. The constructors accept any int without checking the
     * range.
     */
    public static final int CODE_OK = 0;

    public static final int CODE_EOF = 1;

    public static final int CODE_IO = 2;

    public static final int CODE_INVALID = 3;

    public static final int CODE_TIMEOUT = 4;

    /**
     * Creates new instance.
     */
    public TransportException() {
        super();
    }

    /**
     * Creates new instance.
     * @param code error code.
     */
    public TransportException(int code) {
        super();
        errorCode = code;
    }

    /**
     * Creates new instance.
     * @param code error code.
     * @param message message
     */
    public TransportException(int code, String message) {
        super(message);
        errorCode = code;
    }

    /**
     * Creates new instance.
     */
    public TransportException(String message) {
        super(message);
    }

    /**
     * Creates new instance.
     * @param code error code.
     * @param cause error cause.
     */
    public TransportException(int code, Throwable cause) {
        super(cause);
        errorCode = code;
    }

    /**
     * Creates new instance.
     */
    public TransportException(Throwable cause) {
        super(cause);
    }

    /**
     * Creates new instance.
     */
    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates new instance.
     * @param code error code.
     */
    public TransportException(int code, String message, Throwable cause) {
        super(message, cause);
        errorCode = code;
    }

    /**
     * Get exception error code.
     *
     * @return int
     */
    public int getErrorCode() {
        // Returns the code stored at construction. Only this class and subclasses can change it,
        // because the field is protected.
        return errorCode;
    }
}
