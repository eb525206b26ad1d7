/*
 * Single-instance executor that posts each runnable to MLHandlerHolder's handler, starting that
 * thread on first use.
 */
package app.mlkit;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        MLHandlerHolder.getInstance().handler.post(runnable);
    }
}
