/*
 * Shows a horizontally scrolling row of category cells for one configured module. The constructor
 * wires the adapter and a horizontal layout manager. onModuleOpened then applies the configured
 * height and background, fetches the listed categories, restores their requested order and hands
 * them to the adapter. The fetch subscription is released when the view leaves the window.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import app.product.card.ViewUtils
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewVCategoriesCarouselBinding
import app.ui.home.CategoryCellAdapter
import app.util.DimensionUtils
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import domain.categories.CategoriesService
import logging.Logger2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CategoriesCarouselView(
    context: Context,
) : BaseModuleView(context, null, 0, 0, 3), ModuleVisibility {

    lateinit var categoriesService: CategoriesService

    lateinit var vennConfig: VennConfig

    internal val itemAdapter = CategoryCellAdapter()

    private val disposables = CompositeDisposable()

    private lateinit var binding: ViewVCategoriesCarouselBinding

    init {
        // The layout is inflated without attaching, so the binding can be bound to the returned
        // root, which is then added by hand. The binding must exist before the recycler view is
        // configured below.
        LayoutInflater.from(context).inflate(R.layout.view_v_categories_carousel, this, false).also {
            addView(it)
            binding = ViewVCategoriesCarouselBinding.bind(it)
        }

        with(binding.recyclerView) {
            adapter = itemAdapter

            val linearLayout = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager = linearLayout
        }
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        moduleConfig.height?.let {
            val dimensionPixelSize = DimensionUtils.dpToPx(it.toInt())
            ViewUtils.setHeight(dimensionPixelSize, binding.carouselLayout)
        }

        moduleConfig.attributes.backgroundColor?.color?.let { colorHex ->
            val parsedColor = ViewUtils.parseColor(colorHex)
            binding.root.setBackgroundColor(parsedColor)
        }

        val requestedIds = moduleConfig.attributes.categoryIds

        val observable = DimensionUtils.applyIoSchedulers(categoriesService.getCategoriesByIds(requestedIds))

        observable.subscribe({ categories ->
            if (categories.isNotEmpty()) {
                // Restores the configured order: requested ids [7, 3, 9] with results [3, 9, 7]
                // become 7, 3, 9. An id missing from the request gets index -1 and sorts first. An
                // empty result leaves the adapter's previous contents in place.
                val orderedCategories = categories.sortedBy { requestedIds.indexOf(it.id) }
                itemAdapter.moduleConfig = moduleConfig
                // Cells are sized against the full display width, not this view's measured width.
                itemAdapter.availableWidth = resources.displayMetrics.widthPixels
                itemAdapter.categories = orderedCategories
                itemAdapter.notifyDataSetChanged()
            }
        }, Logger2::logException).addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }
}
