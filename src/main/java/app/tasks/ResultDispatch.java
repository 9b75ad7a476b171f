package app.tasks;

final class ResultDispatch implements Runnable {
    private final SuccessListenerEntry holder;
    private final Task                 task;

    ResultDispatch(SuccessListenerEntry holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used to create a
     * thread,
     * starting the thread causes the object's <code>run</code> method to be called in that
     * separately executing thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may take any action
     * whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public final void run() {
        // Locked so clear() cannot drop the listener while onSuccess runs.
        synchronized (this.holder.lock) {
            if (this.holder.listener != null) {
                // Only successful tasks are dispatched here, so getResult() does not throw.
                this.holder.listener.onSuccess(this.task.getResult());
            }
        }
    }
}
