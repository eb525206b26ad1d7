package com.dorravex.android.ui.category

import android.os.Bundle
import android.view.View
import app.crypto.ElevationScrollListener
import background.BackgroundSchedulers
import base.BaseActivity
import app.signup.ProductResultsBinding
import catalog.AnalyticsTracker
import catalog.ProductCellFactory
import domain.categories.CategoriesService
import app.tag.TagDefaults
import app.venn.core.VennConfig
import app.calendar.AppNavigator
import filter.FilterRepository
import app.filter.FilterState
import app.dropdown.VennIconProvider
import lists.applyBackground
import logging.Logger
import menu.findMenuItemById
import app.paging.ProductPagedListAdapter
import paging.setupProductGrid
import rx.addTo
import products.FilterSettings
import search.SectionService
import ui.UiSchedulers
import app.product.card.ViewUtils

class CategoryActivity : BaseActivity() {

    override val screenName = "category"

    /**
     * Read lazily. A missing or non-String extra throws IllegalArgumentException naming the extra
     * key.
     */
    private val categoryId: String by lazy {
        intent?.extras?.get(CATEGORY_ID_EXTRA) as? String
            ?: throw IllegalArgumentException(CATEGORY_ID_EXTRA)
    }

    /**
     * Optional. When present, it replaces every title passed to setTitleText.
     */
    private val titleOverride: String? by lazy {
        intent?.extras?.get(TITLE_OVERRIDE_EXTRA) as? String
    }

    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var router: AppNavigator
    lateinit var vennConfig: VennConfig
    lateinit var sectionService: SectionService
    lateinit var categoriesService: CategoriesService
    lateinit var productCellRowContext: TagDefaults
    lateinit var productCellFactory: ProductCellFactory
    lateinit var filterState: FilterState
    lateinit var filterOptionsServiceV2: FilterRepository
    lateinit var resourceProvider: VennIconProvider

    private val productAdapter = ProductPagedListAdapter()
    private lateinit var binding: ProductResultsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first read of categoryId, before super.onCreate, so a missing extra fails
        // before any view is built.
        Logger.log("Showing category $categoryId")
        super.onCreate(savedInstanceState)

        binding = ProductResultsBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        binding.noResultsView.visibility = View.GONE
        binding.productResultsProgressBar.visibility = View.VISIBLE
        binding.recyclerView.setupProductGrid(this, productAdapter, productCellRowContext.cornerRadiusDp)
        binding.recyclerView.h(
            ElevationScrollListener(
                binding.appBarLayout
            )
        )

        binding.backButton.setOnClickListener { this.onBackPressed() }

        binding.recyclerView.applyBackground(vennConfig, null, null, productCellRowContext.cornerRadiusDp)

        // With filters disabled, the sort button keeps its layout visibility and gets no click
        // handler.
        if (vennConfig.info.enableFilters) {
            binding.sortButton.visibility = View.VISIBLE
            binding.sortButton.setOnClickListener {
                router.openFilterActivity(categoryId)
            }
        }

        vennConfig.theme2.backgroundColor?.let {
            binding.recyclerView.setBackgroundColor(ViewUtils.parseColor(it.color))
        }

        binding.toggleStyleButton.setOnClickListener {
            productAdapter.refresh()
        }

        // Title text and logo are mutually exclusive, chosen by displayBrandInCatgories.
        binding.titleTextView.visibility =
            if (vennConfig.info.displayBrandInCatgories) View.GONE else View.VISIBLE
        binding.logoImageView.visibility =
            if (vennConfig.info.displayBrandInCatgories) View.VISIBLE else View.GONE

        // Shows the menu title straight away. The fetched category title replaces it below.
        findMenuItemById(vennConfig.info, categoryId)?.title?.let(::setTitleText)

        // Loading state until the first result arrives: only the spinner shows.
        binding.productResultsProgressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.noResultsView.visibility = View.GONE

        // Title and view updates run on the main thread, while mapping and product lookup run on
        // the worker. Errors are only printed.
        categoriesService
            .getCategory(categoryId)
            .observeOn(UiSchedulers.mainThread())
            .doOnNext { category -> category.title?.let(::setTitleText) }
            .observeOn(BackgroundSchedulers.worker)
            .map { category -> category.products }
            .flatMap { products -> sectionService.getProducts(products) }
            .observeOn(UiSchedulers.mainThread())
            .doOnNext { items ->
                if (items.isEmpty()) {
                    // An empty product list shows the no-results view instead of the grid.
                    binding.productResultsProgressBar.visibility = View.GONE
                    binding.noResultsView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.productResultsProgressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    productAdapter.submitList(items.toList())
                }
            }
            .doOnError { it.printStackTrace() }
            .subscribeOn(BackgroundSchedulers.worker)
            .subscribe()
            .addTo(disposables)

    }

    /**
     * Clears the shared filter state, then saves the filter under this category's id.
     */
    override fun onDestroy() {
        filterState.reset()
        filterOptionsServiceV2.saveFilter(categoryId)
        super.onDestroy()
    }

    /**
     * Runs on every return to this screen, so the icon picks up changes made in the filter screen.
     * settings must hold a value here, or !! throws.
     */
    override fun onResume() {
        super.onResume()
        // The sort icon shows whether the current filter differs from the defaults
        binding.sortButton.setImageDrawable(
            resourceProvider
                .getProfileDrawable(filterState.settings.value!! != FilterSettings())
        )
    }

    private fun setTitleText(s: String) {
        // The override wins over both the menu title and the fetched title. hiddenTitleText always
        // mirrors the visible title.
        if (titleOverride != null) {
            binding.titleTextView.text = titleOverride
            binding.hiddenTitleText.text = titleOverride
        } else {
            binding.titleTextView.text = s
            binding.hiddenTitleText.text = s
        }
    }

    companion object {
        const val CATEGORY_ID_EXTRA = "CATEGORY_ID_EXTRA"
        const val TITLE_OVERRIDE_EXTRA = "TITLE_OVERRIDE_EXTRA"
    }
}
