package binders

import android.widget.LinearLayout
import app.model.Category
import app.ui.widget.CategoryGridView
import app.util.DimensionUtils
import com.dorravex.android.ui.common.widget.CategoryCellView
import com.dorravex.model.config.AttributesConfig
import com.dorravex.model.config.ModuleConfig
import io.reactivex.functions.Consumer

/**
 * Binder [type] 3, the only one the tree hands over: the fetched categories of a category grid module,
 * one cell per id of its categoryPairIds in their order, even places in the first column and odd
 * places in the second. An id that came back with no category keeps its place with an empty cell.
 */
class ModuleBinder(
    val type: Int,
    private val view: CategoryGridView,
    private val moduleConfig: ModuleConfig,
    private val attributes: AttributesConfig,
) : Consumer<List<Category>> {

    override fun accept(categories: List<Category>) {
        val columns = listOf(view.binding.firstGroup, view.binding.secondGroup)
        // Clearing first makes a repeated fetch replace the cells rather than add to them.
        columns.forEach { it.removeAllViews() }
        attributes.categoryPairIds.forEachIndexed { index, id ->
            val cell = CategoryCellView(view.context)
            cell.setup(moduleConfig)
            cell.bind(categories.firstOrNull { it.id == id } ?: Category(), moduleConfig)
            val margin = DimensionUtils.dpToPx(8)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(margin, margin, margin, margin)
            columns[index % 2].addView(cell, params)
        }
    }
}
