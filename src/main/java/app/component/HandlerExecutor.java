/*
 * Executor that posts each runnable to a Handler, so tasks run later on that handler's thread in
 * posting order.
 */
package app.component;

import android.os.Handler;

import java.util.concurrent.Executor;

final class HandlerExecutor implements Executor {
    private final Handler handler;

    private HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    /**
     * The constructor is private, so this is the only way to build one.
     */
    static Executor create(Handler handler) {
        return new HandlerExecutor(handler);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
