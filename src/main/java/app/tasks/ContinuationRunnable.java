/*
 * Runs on the bridge's executor once the source task is complete. Each outcome of applying the
 * continuation is turned into a call on the owning ContinuationBridge: onFailure or onCancel end
 * it at once, while a returned task gets the bridge attached as its success, failure and cancel
 * listener.
 */
package app.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Runs a success continuation on the task's result and forwards the outcome of the
 * returned task to its owner.
 */
final class ContinuationRunnable implements Runnable
{
    /**
     * Character data for the message of the NullPointerException below, read through decode.
     */
    private static short[] ENCODED = {-16978, -17022, -17021, -16999, -17020, -17021, -17000, -17012, -16999, -17020,
            -17022, -17021, -16947, -16993, -17016, -16999, -17000, -16993, -17021, -17016, -17015, -16947, -17021,
            -17000, -17023, -17023};
    private final ContinuationBridge owner;
    private final Task               task;

    ContinuationRunnable(ContinuationBridge owner, Task task)
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run()
    {
        Task continuationTask;

        try
        {
            // getResult throws TaskExecutionException for a failed source task and
            // CancellationException for a cancelled one, so in those cases apply is never called.
            continuationTask = this.owner.continuation.apply(this.task.getResult());
        }
        catch (TaskExecutionException taskExecutionException)
        {
            // Unwrapping passes the source's own failure on; for example, a source that failed
            // with an IOException gives the target that same IOException. A cause that is not an
            // Exception, such as an Error, leaves the wrapper itself to be forwarded.
            if (taskExecutionException.getCause() instanceof Exception)
            {
                this.owner.onFailure((Exception) taskExecutionException.getCause());

                return;
            }

            this.owner.onFailure(taskExecutionException);
            return;
        }
        catch (CancellationException cancellationException)
        {
            // A cancelled source task, or a continuation that throws CancellationException,
            // cancels the target.
            this.owner.onCancel();
            return;
        }
        catch (Exception e)
        {
            this.owner.onFailure(e);
            return;
        }

        // A null returned task fails the target with a NullPointerException instead of throwing on
        // the executor's thread.
        if (continuationTask == null)
        {
            this.owner.onFailure(new NullPointerException(decode(0, 26, -16915)));
            return;
        }

        // The bridge serves as the success, failure and cancel listener at once; its callbacks run
        // through the TaskExecutors.DIRECT executor when the returned task completes.
        final Executor executor = TaskExecutors.DIRECT;

        continuationTask.addOnSuccessListener(executor, this.owner);
        continuationTask.addOnFailureListener(executor, this.owner);
        continuationTask.addOnCanceledListener(executor, this.owner);
    }

    // Decodes a slice of ENCODED, XOR-ing each element with the key.
    private static String decode(int start, int end, int key)
    {
        // XOR of each short with the key, cast to a char, giving end minus start characters.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++)
        {
            chars[index] = (char) (ENCODED[start + index] ^ key);
        }
        return new String(chars);
    }
}
