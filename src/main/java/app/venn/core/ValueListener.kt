package app.venn.core

/** Callback for delivering a single string value. */
interface ValueListener {
    /**
     * The value may be null, so listeners must handle its absence.
     */
    fun onValue(value: String?)
}
