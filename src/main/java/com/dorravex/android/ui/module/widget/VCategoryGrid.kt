/*
 * Fills a two-column grid with category cells for one configured module. Construction inflates the
 * layout and then injects the activity-scoped dependencies. setup applies an optional background
 * color and fetches the configured categories. On success it builds one cell per configured id,
 * alternating between the two column layouts. Fetch errors are only logged, and the subscription
 * is added to the activity's createDestroyDisposable.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dorravex.android.R
import com.dorravex.android.model.Category
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.CategoryCellView
import com.dorravex.android.ui.data.CategoriesService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_v_category_grid.view.*
import timber.log.Timber

class VCategoryGrid @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject
    lateinit var categoriesService: CategoriesService

    init {
        init(attrs)
        getActivityComponent(this)?.inject(this)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_v_category_grid, this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        val moduleAttributes = moduleConfig.attributes
        // Applied only when both the background setting and its color are present; otherwise the
        // inflated background stays.
        moduleAttributes.backgroundColor?.color?.let { rootLayout.setBackgroundColor(it.color()) }

        val orderedCategoryPairIds = moduleAttributes.categoryPairIds
        categoriesService.fetchCategories(orderedCategoryPairIds)
                .subscriptionDefaults()
                .subscribe({ categories ->
                    showCategoriesInOrder(moduleConfig, moduleAttributes.categoryPairIds, categories)
                }, { t ->
                    Timber.e(t)
                }).addTo(baseActivity.createDestroyDisposable)
    }

    private fun showCategoriesInOrder(moduleConfig: ModuleConfig, categoryIds: List<String>, categories: List<Category>) {
        // Clearing both columns first keeps a repeated setup from appending a second set of cells.
        column1Layout.removeAllViews()
        column2Layout.removeAllViews()
        categoryIds.forEachIndexed { index, s ->
            var category: Category? = categories.firstOrNull { category ->  category.id == s}
            // An id missing from the result still gets a cell, built from a placeholder Category,
            // so every later id keeps its column position.
            if (category == null) {
                category = Category("")
            }

            val categoryCellView = CategoryCellView(context)
            // Each cell created here is injected from the activity component before its setup and
            // bind calls.
            getActivityComponent(this)?.inject(categoryCellView)
            categoryCellView.setup(moduleConfig)
            categoryCellView.bind(category, moduleConfig)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Every cell gets an 8 dp margin on all four sides.
            layoutParams.topMargin = dpToPx(8)
            layoutParams.marginStart = dpToPx(8)
            layoutParams.marginEnd = dpToPx(8)
            layoutParams.bottomMargin = dpToPx(8)
            // Even indices go to the first column and odd ones to the second: ids [a, b, c, d, e]
            // give a, c, e in the first and b, d in the second.
            if (index % 2 == 0) {
                column1Layout.addView(categoryCellView, layoutParams)
            } else {
                column2Layout.addView(categoryCellView, layoutParams)
            }
        }
    }

}
