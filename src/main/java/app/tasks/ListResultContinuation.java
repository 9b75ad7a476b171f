/*
 * Continuation that ignores the task passed to it. It calls getResult on each task in the stored
 * collection, in iteration order, and gathers the values into a new list. Tasks.whenAllSuccess
 * runs it after whenAll.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ListResultContinuation implements Continuation
{
    private final Collection tasks;

    ListResultContinuation(Collection collection)
    {
        tasks = collection;
    }

    @Override
    public final Object then(@androidx.annotation.NonNull Task task)
            throws Exception
    {
        List list = new ArrayList<>();
        for (Task task1 : (Iterable<Task>)tasks)
        {
            list.add(task1.getResult());
        }
        return list;
    }
}
