package app.tasks;

import androidx.annotation.Nullable;

/**
 * Thrown when a task is completed a second time; the message records the state the task already
 * had.
 */
public final class CompletionStateException extends IllegalStateException
{
    private static short[] ENCODED = {1009, 960, 965, 985, 988, 982, 980, 961, 976, 993, 980, 966, 990, 1014, 986, 984,
            965, 985, 976, 961, 988, 986, 987, 1008, 973, 982, 976, 965, 961, 988, 986, 987, 917, 982, 980, 987, 917,
            986, 987, 985, 972, 917, 983, 976, 917, 982, 967, 976, 980, 961, 976, 977, 917, 979, 967, 986, 984, 917,
            982, 986, 984, 965, 985, 976, 961, 976, 977, 917, 993, 980, 966, 990, 923, 5898, 5901, 5893, 5888, 5913,
            5918, 5897, 1353, 1374, 1352, 1358, 1367, 1359, 1307, 3645, 3647, 3632, 3645, 3643, 3634, 3634, 3647, 3626,
            3639, 3633, 3632, 4062, 4037, 4032, 4037, 4036, 4060, 4037, 3979, 4034, 4056, 4056, 4062, 4046, 7015, 6987,
            6985, 6996, 6984, 6977, 6992, 6977, 6916, 6995, 6989, 6992, 6988, 6942, 6916};

    private CompletionStateException(String message, @Nullable Throwable cause)
    {
        super(message, cause);
    }

    /**
     * Returns an exception that describes the state of a task. If the task is not complete, a plain
     * {@link IllegalStateException} is returned; otherwise the message describes the task's state
     * and the task's failure exception, if any, is passed as the cause.
     *
     * @param task The task to check
     */
    public static IllegalStateException of(Task<?> task)
    {
        // An incomplete task has no state to describe, so no cause is attached.
        if (!task.isComplete())
        {
            return new IllegalStateException(decode(0, 73, 949));
        }
        else
        {
            final Exception exception = task.getException();
            final String    description;

            // The exception is checked first, so a failed task is described as failed even though
            // it is neither successful nor cancelled.
            if (exception != null)
            {
                description = decode(73, 80, 5996);
            }
            else if (task.isSuccessful())
            {
                // The result is appended through string concatenation, so a null result prints as
                // "null".
                description = decode(80, 87, 1339) + task.getResult();
            }
            else if (task.isCanceled())
            {
                description = decode(87, 99, 3678);
            }
            else
            {
                description = decode(99, 112, 4011);
            }

            // The task's exception, if any, becomes the cause so its stack trace is kept.
            return new CompletionStateException(decode(112, 127, 6948) + description, exception);
        }
    }

    // Decodes a slice of ENCODED, XOR-ing each element with the key.
    private static String decode(int start, int end, int key)
    {
        // end is exclusive: decode(0, 73, k) yields 73 characters.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++)
        {
            chars[index] = (char) (ENCODED[start + index] ^ key);
        }
        return new String(chars);
    }
}
