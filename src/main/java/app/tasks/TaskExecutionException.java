package app.tasks;

/**
 * Unchecked wrapper used when getResult() must report a stored failure; the failure is kept as the
 * cause.
 */
public class TaskExecutionException extends RuntimeException
{
    /**
     * Constructs a new runtime exception with the specified cause and a
     * detail message of <tt>(cause==null ? null : cause.toString())</tt>
     * (which typically contains the class and detail message of <tt>cause</tt>).
     * This constructor is useful for runtime exceptions
     * that are little more than wrappers for other throwables.
     *
     * @param cause the cause (which is saved for later retrieval by the
     *              {@link #getCause()} method).  (A <tt>null</tt> value is
     *              permitted, and indicates that the cause is nonexistent or
     *              unknown.)
     */
    public TaskExecutionException(Throwable cause)
    {
        super(cause);
    }
}
