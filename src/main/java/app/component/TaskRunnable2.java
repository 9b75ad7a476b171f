/*
 * Runnable that turns the stored ResultException into a result with toResult and hands it to the
 * failure listener when run.
 */
package app.component;

import app.sdk.core.api.InfoUpdate;

final class TaskRunnable2 implements Runnable {
    private final InfoUpdate.FailureListener callback;
    private final ResultException result;

    TaskRunnable2(InfoUpdate.FailureListener callback, final ResultException result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onFailure(this.result.toResult());
    }
}
