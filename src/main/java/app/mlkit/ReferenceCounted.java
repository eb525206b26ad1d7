/*
 * Base class with an atomic reference count starting at 0 and an initialized flag starting false.
 */
package app.mlkit;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ReferenceCounted {
    public final AtomicInteger refCount = new AtomicInteger(0);
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public ReferenceCounted() {
        new TaskQueue();
    }
}
