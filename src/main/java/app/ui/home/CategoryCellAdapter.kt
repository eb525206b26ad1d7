/*
 * Binds a list of categories into RecyclerView cells, each inflated from a layout holding a
 * `CategoryCellView`. Callers set `moduleConfig`, `availableWidth` and `categories` as plain
 * properties. Without a config, a bind only logs an error and leaves the cell as it was.
 */
package app.ui.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2
import app.model.Category
import app.ui.extensions.inflate
import app.ui.extensions.setWidth
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import kotlin.math.roundToInt

internal class CategoryCellAdapter : RecyclerView.Adapter<CategoryCellViewHolder>() {

    var moduleConfig: ModuleConfig? = null
    var availableWidth: Int? = null
    var categories: List<Category> = emptyList()

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryCellViewHolder, position: Int) {
        val category = categories[position]
        val moduleConfig = moduleConfig

        if (moduleConfig == null) {
            Logger2.e(RuntimeException("Moduleconfig was null for CategoryCellAdapter"))
            return
        }

        val availableWidth = availableWidth

        moduleConfig.attributes.numberToDisplay?.let { displayCount ->
            if (availableWidth != null) {
                // Each cell gets an equal share of the width, so 900 split over 3 gives 300. This
                // runs only when both the width and the display count are set.
                setWidth((availableWidth / displayCount).roundToInt(), holder.categoryCellView)
            }
        }

        // Setup runs before bind on every bind, so a recycled cell is restyled from the current
        // config.
        holder.categoryCellView.setup(moduleConfig)
        holder.categoryCellView.bind(category, moduleConfig)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoryCellViewHolder = CategoryCellViewHolder(
        parent.inflate(R.layout.view_holder_category_cell)
    )
}
