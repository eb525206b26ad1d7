package app.venn.core

/** Marks a component that can reset its internal state. */
interface Resettable {
    /**
     * VennConfig extends this, so resetting configuration goes through this call.
     */
    fun reset()
}
