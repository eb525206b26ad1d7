/*
 * Sets up a category grid row holder. It looks up the start and end CategoryGridCellView in the
 * row layout, then registers a CategoryGridBinder that binds both cells, passing the split flag
 * given at construction as expanded.
 */
package app.discover

import app.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as ViewHolder
import com.dorravex.android.ui.discover.CategoryGridCellView

class CategoryGridRowBinder(private val isSplit: Boolean) :
    (ViewHolder<CategoryGridAdapterModel>) -> Unit {
    override fun invoke(categoryGridRowViewHolder: ViewHolder<CategoryGridAdapterModel>) {
        val start: CategoryGridCellView =
            categoryGridRowViewHolder.findViewById(R.id.categoryGridRowViewStart)
        val end: CategoryGridCellView =
            categoryGridRowViewHolder.findViewById(R.id.categoryGridRowViewEnd)

        categoryGridRowViewHolder.bind(
            CategoryGridBinder(
                startView = start,
                adapter = categoryGridRowViewHolder,
                expanded = isSplit,
                endView = end
            )
        )
    }
}
