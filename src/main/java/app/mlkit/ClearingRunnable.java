/*
 * Wraps a task; run installs a fresh ArrayDeque in ThreadTaskQueues.queue before running it, so
 * the task starts with an empty queue.
 */
package app.mlkit;

import java.util.ArrayDeque;

public final class ClearingRunnable implements Runnable {
    public final Object task;

    public ClearingRunnable(Object obj) {
        this.task = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable = (Runnable) this.task;
        ThreadTaskQueues.queue.set(new ArrayDeque());
        runnable.run();
    }
}
