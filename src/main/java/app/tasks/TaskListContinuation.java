/*
 * Continuation used by whenAllComplete. It ignores its argument and returns an already completed
 * task that holds a new list copied from the stored tasks, in collection order.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class TaskListContinuation implements Continuation
{
    private final Collection tasks;

    TaskListContinuation(Collection collection)
    {
        tasks = collection;
    }

    @Override
    public final Object then(@androidx.annotation.NonNull Task task)
            throws Exception
    {
        List list = new ArrayList(tasks);
        return Tasks.forResult(list);
    }
}
