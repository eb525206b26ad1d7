package app.ui.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A view delegate built from a view type, a predicate, an initializer and a view layout inflater.
 *
 * predicate: a [Boolean] block taking the item, the list of items and the item's position.
 * ```
 * (item: T, items: List<T>, position: Int) -> Boolean
 * ```
 * initializer: [ViewHolder] initializer block, run on each [ViewHolder] right after it is created.
 * ```
 * (viewHolder: ViewHolder<I>) -> Unit
 * ```
 * viewLayoutInflater: a lambda that takes a ViewGroup (parent) and a view layout ID (layoutId), and returns the inflated view.
 * ```
 * (parent: ViewGroup, layoutId: Int) -> View
 * ```
 */
class ViewHolderDelegate<I : T, T>(
    private val viewType: Int,
    private val predicate: T.(item: List<T>, position: Int) -> Boolean,
    internal val initializer: (ViewHolder<I>.() -> Unit),
    private val viewLayoutInflater: (parent: ViewGroup, layoutId: Int) -> View,
) : ViewDelegate<I, T, ViewHolder<I>>() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder<I> {
        // viewType is also passed as the layout ID, so each view type must be a layout resource
        // that the inflater can inflate.
        return ViewHolder<I>(viewLayoutInflater(parent, viewType)).apply {
            // The initializer runs once per created holder, not on each bind, so per-item state
            // should not be set here.
            initializer()
        }
    }

    // The holder callbacks below only check the holder type.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException if a holder of another class reaches this delegate.
        holder as ViewHolder<*>
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder<*>
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder<*>
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder<*>
    }
}
