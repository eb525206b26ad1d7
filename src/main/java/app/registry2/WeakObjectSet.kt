package app.registry2

import java.util.Collections
import java.util.WeakHashMap

/**
 * Holds objects weakly, so they drop out of the set once they are collected.
 */
object WeakObjectSet {
    /**
     * Backed by WeakHashMap, so it is unsynchronized and its size can shrink between calls.
     */
    @JvmField
    val instances: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())
}
