/*
 * Holds pending QueuedTask entries guarded by lock, plus an atomic current slot. runNext takes the
 * head of pending while holding lock and returns at once when nothing is pending.
 */
package app.mlkit;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskQueue {
    public final Object lock = new Object();
    public final ArrayDeque pending = new ArrayDeque();
    public final AtomicReference current = new AtomicReference(null);

    public final void runNext() {
        QueuedTask task;
        synchronized (this.lock) {
            if (this.pending.isEmpty()) {
                return;
            }
            task = (QueuedTask) this.pending.remove();
        }
        task.getClass();
        throw null;
    }
}
