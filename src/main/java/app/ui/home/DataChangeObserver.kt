package app.ui.home

import androidx.recyclerview.widget.RecyclerView

/**
 * Observe if the RecyclerView's data changes so we can reset the sticky header view.
 */
private class DataChangeObserver(private val owner: StickyHeaderDecoration) : RecyclerView.AdapterDataObserver() {
    /**
     * Only a full change clears the cached header; range notifications keep it.
     */
    override fun onChanged() {
        owner.stickyHeader = null
    }
}
