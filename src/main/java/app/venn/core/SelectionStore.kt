package app.venn.core

/** Tracks selected item IDs and selection mode state. */
interface SelectionStore {
    fun getSelectedIds(): Set<String>
    fun getSelectionKey(): String?
    fun isSelectionActive(): Boolean
    /**
     * Takes the full set each time rather than adding single IDs.
     */
    fun setSelectedIds(set: Set<String>)
}
