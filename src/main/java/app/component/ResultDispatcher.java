/*
 * Runnable that converts the stored ResultException with toResult and passes it to the failure
 * listener, so a failure report can be posted to a handler or executor.
 */
package app.component;

import app.sdk.core.api.InfoUpdate;

final class ResultDispatcher implements Runnable {
    private final InfoUpdate.FailureListener callback;
    private final ResultException result;

    ResultDispatcher(InfoUpdate.FailureListener callback, final ResultException result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onFailure(this.result.toResult());
    }
}
