package app.tasks;

final class CompleteDispatch implements Runnable {
    private final DispatchHolder holder;
    private final Task                 task;

    CompleteDispatch(DispatchHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used to create a thread,
     * starting the thread causes the object's <code>run</code> method to be called in that
     * separately executing thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public final void run() {
        // The lock is held while the listener runs, so a concurrent clear() waits for the callback
        // to finish and cannot null the listener mid-call.
        synchronized (this.holder.lock) {
            if (this.holder.listener != null) {
                this.holder.listener.onComplete(this.task);
            }
        }
    }
}
