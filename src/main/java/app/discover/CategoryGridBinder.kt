/*
 * Binds a grid row's start and end cells from the holder's current item on every bind, ignoring
 * payloads; both cells get the same expanded flag.
 */
package app.discover

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as ViewHolder
import com.dorravex.android.ui.discover.CategoryGridCellView

class CategoryGridBinder(
    private val startView: CategoryGridCellView,
    private val adapter: ViewHolder<CategoryGridAdapterModel>,
    private val expanded: Boolean,
    private val endView: CategoryGridCellView
) : (List<Any>) -> Unit {
    override fun invoke(ignored: List<Any>) {
        startView.bindCategory(adapter.item.categoryStart, expanded)
        endView.bindCategory(adapter.item.categoryEnd, expanded)
    }
}
