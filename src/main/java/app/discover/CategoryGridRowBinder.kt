package app.discover

import app.R
import app.ui.delegate.ViewHolder
import com.dorravex.android.ui.discover.CategoryGridCellView

/**
 * Binds one grid row's start and end cells through a single CategoryGridBinder; isSplit is passed
 * through unchanged.
 */
class CategoryGridRowBinder(private val isSplit: Boolean) :
    (ViewHolder<DiscoverMoreAdapterModel>) -> Unit {
    override fun invoke(categoryGridRowViewHolder: ViewHolder<DiscoverMoreAdapterModel>) {
        val start: CategoryGridCellView =
            categoryGridRowViewHolder.findViewById(R.id.categoryGridRowViewStart)
        val end: CategoryGridCellView =
            categoryGridRowViewHolder.findViewById(R.id.categoryGridRowViewEnd)

        categoryGridRowViewHolder.bind(
            CategoryGridBinder(
                start = start,
                adapter = categoryGridRowViewHolder,
                isSplit = isSplit,
                end = end
            )
        )
    }
}
