/*
 * Shows a horizontally scrolling row of category cells for one configured module. Construction
 * inflates the layout, injects dependencies from the hosting activity's component and attaches one
 * adapter to a horizontal RecyclerView. setup applies the optional height and fetches the
 * configured categories. It then reorders them and hands them to the adapter with the display
 * width, and the subscription is added to the activity's createDestroyDisposable.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.common.widget.CategoryCellAdapter
import com.dorravex.android.ui.data.CategoriesService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_v_categories_carousel.view.*
import timber.log.Timber

class VCategoriesCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject
    lateinit var categoriesService: CategoriesService
    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Created once and kept for the view's lifetime, so each setup call replaces the adapter's
     * data rather than the adapter itself.
     */
    private val categoryAdapter = CategoryCellAdapter()

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_v_categories_carousel, this)

        // Runs after inflation, and must have filled the injected fields before setup reads them.
        getActivityComponent(this)?.inject(this)

        recyclerView.adapter = categoryAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        // The height is given in dp and converted to pixels; with no height the layout keeps its
        // inflated height.
        moduleConfig.height?.let {
            carouselLayout.setHeight(dpToPx(it))
        }

        val categoryIds = moduleConfig.attributes.categoryIds

        // For configured ids [a, b, c] and a result of [c, a], the row shows a then c; an id
        // listed twice yields the same category twice.
        categoriesService.fetchCategories(categoryIds)
                .subscriptionDefaults()
                .subscribe({ categories ->
                    // Keep the configured order, skipping ids that were not returned
                    val orderedCategories = categoryIds.filter { categoryId -> categories.any { category -> category.id == categoryId} }.map { categoryId -> categories.first { it.id == categoryId } }
                    // The adapter receives the full display width in pixels, not this view's own
                    // measured width.
                    val metrics = DisplayMetrics()
                    baseActivity.windowManager.defaultDisplay.getMetrics(metrics)
                    categoryAdapter.setRecyclerViewWidth(metrics.widthPixels)
                    categoryAdapter.setCategories(orderedCategories, moduleConfig)
                }, { t ->
                    Timber.e(t)
                }).addTo(baseActivity.createDestroyDisposable)

    }

}
