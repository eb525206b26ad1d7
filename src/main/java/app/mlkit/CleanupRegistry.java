/*
 * Holds a reference queue and a synchronized HashSet; iterating trackedSet still needs a
 * synchronized block on the set itself.
 */
package app.mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CleanupRegistry {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set trackedSet = Collections.synchronizedSet(new HashSet());
}
