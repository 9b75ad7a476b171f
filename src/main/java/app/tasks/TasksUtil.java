/*
 * Final class with only a private constructor, so it is never instantiated.
 */
package app.tasks;

public final class TasksUtil
{

    private TasksUtil()
    {
    }
}
