/*
 * Holds one category cell in the recycler and passes the category and module config through to
 * CategoryCellView. When the config gives numberToDisplay and a recycler width is known, the cell
 * width becomes that width divided by the number, rounded.
 */
package com.dorravex.android.ui.common.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.model.Category
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.ui.common.util.inflate
import com.dorravex.android.ui.common.util.setWidth
import kotlin.math.roundToInt

class CategoryCellViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    private val categoryCellView: CategoryCellView = view.findViewById(R.id.categoryCellView)

    companion object {
        // factory method to create instance of the viewHolder class, using the layout of this screen
        fun inflate(viewGroup: ViewGroup): CategoryCellViewHolder =
            CategoryCellViewHolder(
                viewGroup.inflate(R.layout.view_holder_category_cell)
            )
    }

    fun bind(category: Category, moduleConfig: ModuleConfig, recyclerViewWidth: Int? = null) {
        moduleConfig.attributes.numberToDisplay?.let {
            if (recyclerViewWidth != null) {
                // For example, a recycler width of 1080 with numberToDisplay 4 makes each cell 270
                // wide. Without a width, the cell keeps its current size.
                categoryCellView.setWidth((recyclerViewWidth / it).roundToInt())
            }
        }
        // setup is called with the config before bind on every bind, reused holders included.
        categoryCellView.setup(moduleConfig)
        categoryCellView.bind(category, moduleConfig)
    }
}
