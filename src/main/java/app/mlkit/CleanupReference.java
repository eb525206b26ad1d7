/*
 * Phantom reference to a CleanupRegistry, enqueued on the given queue once that registry becomes
 * phantom reachable. It carries a set and a cleanup that is always NoOpRunnable.NO_OP.
 */
package app.mlkit;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final Set references;
    public final Runnable cleanup;

    public CleanupReference(CleanupRegistry cleanupRegistry, ReferenceQueue referenceQueue, Set references) {
        super(cleanupRegistry, referenceQueue);
        this.references = references;
        this.cleanup = NoOpRunnable.NO_OP;
    }
}
