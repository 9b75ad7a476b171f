/*
 * Runnable that calls onSuccess on the stored listener when run; create is the only way to build
 * one.
 */
package app.component;

import app.sdk.core.api.InfoUpdate;

final class TaskRunnable implements Runnable {
    private final InfoUpdate.SuccessListener task;

    static Runnable create(InfoUpdate.SuccessListener task) {
        return new TaskRunnable(task);
    }

    private TaskRunnable(InfoUpdate.SuccessListener task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.onSuccess();
    }
}
