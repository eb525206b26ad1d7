/*
 * Shows a category's products in a grid. The required category id and an optional title override
 * come from intent extras. onCreate sets up the grid, toolbar, sort button and title, then
 * subscribes to the category and its product pages. It flattens the pages into one list for the
 * adapter and switches between the progress, empty and list states. The subscription is added to
 * createDestroyDisposable. Each resume refreshes the sort icon from the filter state, and destroy
 * resets that state before saving the filter under this category id.
 */
package com.dorravex.android.ui.category

import android.os.Bundle
import android.view.View
import app.crypto.ElevationScrollListener
import io.reactivex.schedulers.Schedulers
import base.BaseActivity
import app.signup.ProductResultsBinding
import app.crypto.AnalyticsTracker
import app.model.StringPair
import domain.categories.CategoriesService
import app.tag.TagDefaults
import app.venn.core.VennConfig
import app.calendar.AppNavigator
import app.filters.FilterRepository
import app.filter.FilterState
import app.dropdown.VennIconProvider
import lists.applyConfig
import logging.Logger
import discover.findMenuItemById
import app.paging.ProductPagedListAdapter
import app.paging.setupProductGrid
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import products.FilterSettings
import products.ProductQuery
import products.ProductsService
import io.reactivex.android.schedulers.AndroidSchedulers
import app.product.card.ViewUtils

class CategoryActivity : BaseActivity() {

    override fun getScreenName() = "category"

    /**
     * Lazy, so a missing or non-String extra throws IllegalArgumentException on first access. That
     * first access is the log line in onCreate, before super.onCreate runs.
     */
    private val categoryId: String by lazy {
        intent?.extras?.get(CATEGORY_ID_EXTRA) as? String
            ?: throw IllegalArgumentException(CATEGORY_ID_EXTRA)
    }

    /**
     * This stays null when the extra is absent, and setTitleText then shows the name it was given.
     */
    private val titleOverride: String? by lazy {
        intent?.extras?.get(TITLE_OVERRIDE_EXTRA) as? String
    }

    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var router: AppNavigator
    lateinit var vennConfig: VennConfig
    lateinit var sectionService: ProductsService
    lateinit var categoriesService: CategoriesService
    lateinit var productCellRowContext: TagDefaults
    lateinit var productCellFactory: StringPair
    lateinit var filterState: FilterState
    lateinit var filterOptionsServiceV2: FilterRepository
    lateinit var resourceProvider: VennIconProvider

    /**
     * One adapter lives as long as the activity and receives every product list emitted.
     */
    private val productAdapter = ProductPagedListAdapter()
    private lateinit var binding: ProductResultsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("Showing category $categoryId")
        super.onCreate(savedInstanceState)

        binding = ProductResultsBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        binding.noResultsText.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        setupProductGrid(binding.recyclerView, this, productAdapter, productCellRowContext.cornerRadiusDp)
        binding.recyclerView.addOnScrollListener(
            ElevationScrollListener(
                binding.appBar
            )
        )

        binding.backButton.setOnClickListener { this.onBackPressed() }

        binding.recyclerView.applyConfig(vennConfig, null, null, productCellRowContext.cornerRadiusDp)

        // When filters are disabled, no click listener is set and the button keeps its layout
        // visibility.
        if (vennConfig.info.enableFilters) {
            binding.sortButton.visibility = View.VISIBLE
            binding.sortButton.setOnClickListener {
                router.showTitle(categoryId)
            }
        }

        vennConfig.theme2.backgroundColor?.let {
            binding.recyclerView.setBackgroundColor(ViewUtils.parseColor(it.color))
        }

        binding.toggleStyleButton.setOnClickListener {
            // This only rebinds every visible item and does not change the list contents.
            productAdapter.notifyDataSetChanged()
        }

        // The title text and the logo image always take opposite visibilities from the same flag.
        binding.titleText.visibility =
            if (vennConfig.info.displayBrandInCatgories) View.GONE else View.VISIBLE
        binding.logoImage.visibility =
            if (vennConfig.info.displayBrandInCatgories) View.VISIBLE else View.GONE

        // A title from the menu config shows at once and is replaced when the category loads; with
        // an override, both calls show the override.
        findMenuItemById(vennConfig.info, categoryId)?.title?.let(::setTitleText)

        // Loading state: the progress bar shows, and the list and empty text stay hidden until the
        // first product list arrives.
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.noResultsText.visibility = View.GONE

        // The category name is set on the main thread and the product flow is built on io. Each
        // page emission is flattened, so pages [[a, b], [c]] become [a, b, c]. Because of flatMap,
        // a second category emission adds another product flow without cancelling the first.
        categoriesService
            .getCategory(categoryId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { category -> setTitleText(category.name) }
            .observeOn(Schedulers.io())
            .flatMap { category ->
                sectionService.observeFilterOptions(ProductQuery.Category(category)).filterNotNull()
                    .map { pages -> pages.pages.flatMap { it.products } }.asFlowable().toObservable()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { items ->
                if (items.isEmpty()) {
                    // For an empty result nothing is submitted, so the adapter keeps any earlier
                    // items, but the list is hidden.
                    binding.progressBar.visibility = View.GONE
                    binding.noResultsText.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // toList hands the adapter a separate list instance, not the one built in the
                    // pipeline.
                    productAdapter.submitList(items.toList())
                }
            }
            .doOnError { it.printStackTrace() }
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(createDestroyDisposable)

    }

    override fun onDestroy() {
        // The filter state is reset before the filter is saved for this category id.
        filterState.reset()
        filterOptionsServiceV2.saveFilter(categoryId)
        super.onDestroy()
    }

    /**
     * This runs on every resume, so returning from the filter screen refreshes the icon;
     * filterState.state.value must be non-null here.
     */
    override fun onResume() {
        super.onResume()
        // The sort icon shows whether the current filter differs from the defaults; the filter
        // screen names this category in every state it applies, Clear's too, so the id is no filter
        binding.sortButton.setImageDrawable(
            resourceProvider
                .getProfileDrawable(filterState.state.value!!.copy(categoryId = "") != FilterSettings())
        )
    }

    /**
     * A non-null override always wins over s, and the visible and hidden titles always get the
     * same text.
     */
    private fun setTitleText(s: String) {
        if (titleOverride != null) {
            binding.titleText.text = titleOverride
            binding.hiddenTitleText.text = titleOverride
        } else {
            binding.titleText.text = s
            binding.hiddenTitleText.text = s
        }
    }

    companion object {
        /**
         * These are the intent extra keys read by the two lazy properties above.
         */
        const val CATEGORY_ID_EXTRA = "CATEGORY_ID_EXTRA"
        const val TITLE_OVERRIDE_EXTRA = "TITLE_OVERRIDE_EXTRA"
    }
}
