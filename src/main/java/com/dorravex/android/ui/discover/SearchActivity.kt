/*
 * Shows the product results for a search term passed in the launching intent. onCreate reads the
 * term and reports it to analytics and the log. It then inflates and wires the results layout and
 * grid. Last, it subscribes to the product service's pages for that term, flattening them into one
 * list.
 */
package com.dorravex.android.ui.discover

import app.basket.actions.BasketActions
import android.os.Bundle
import app.discover.HiltSearchActivityBase
import co.tapcart.app.id_QaPyGxehK5.R
import app.venn.core.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import app.signup.ProductResultsBinding
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import logging.Logger2
import app.paging.ProductPagedListAdapter
import app.paging.setupProductGrid
import app.paging.updateViewWithProducts
import products.ProductQuery
import products.ProductsService
import app.crypto.ElevationScrollListener
import app.tag.TagDefaults
import lists.applyConfig

@AndroidEntryPoint
class SearchActivity : HiltSearchActivityBase() {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductResultsBinding

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var analytics: BasketActions

    @Inject
    lateinit var productCellRowContext: TagDefaults

    override fun getScreenName() = "search"
    private val adapter = ProductPagedListAdapter()

    /**
     * First read at the analytics call in onCreate, so a missing extra, or one that is not a
     * String, makes onCreate throw IllegalArgumentException carrying the extra's key.
     */
    private val searchTerm: String by lazy {
        intent?.extras?.get(SEARCH_TERM_EXTRA) as? String ?: throw IllegalArgumentException(SEARCH_TERM_EXTRA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first access of searchTerm, so the intent is checked here before any layout
        // is inflated.
        analytics.showDialog("search", hashMapOf("search_term" to searchTerm))
        Logger2.info("Showing search $searchTerm")

        binding = ProductResultsBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // Both title views get the same text.
        binding.titleText.setText(R.string.results)
        binding.hiddenTitleText.setText(R.string.results)

        val appBarLayout = binding.appBar
        val recyclerView = binding.recyclerView
        recyclerView.addOnScrollListener(ElevationScrollListener(appBarLayout))
        binding.backButton.setOnClickListener { onBackPressed() }
        // Each tap flips the adapter's chevronVisibility flag, so two taps restore the starting
        // style.
        binding.toggleStyleButton.setOnClickListener { adapter.chevronVisibility = !adapter.chevronVisibility }

        binding.recyclerView.applyConfig(vennConfig)
        // The grid's cell corner radius comes from the injected productCellRowContext.
        setupProductGrid(binding.recyclerView, this, adapter, productCellRowContext.cornerRadiusDp)

        // The stream is disposed with createDestroyDisposables, so no list reaches the adapter
        // after destroy. An error is only logged: the stream ends and the last submitted list
        // stays. Each list goes through updateViewWithProducts, which shows the empty text for no
        // matches and asks for the next page at the list's end.
        productsService.observeFilterOptions(ProductQuery.Search(searchTerm))
            .filterNotNull()
            .map { pages -> pages.pages.flatMap { it.products } }
            .asFlowable()
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pagedList -> updateViewWithProducts(ProductQuery.Search(searchTerm), pagedList, productsService, binding.recyclerView, binding.progressBar, binding.noResultsText) }
            .doOnError { error -> Logger2.error(error) }
            .subscribe({ }, { })
            .addTo(createDestroyDisposable)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Callers must put the search term under this key as a String, or searchTerm throws.
         */
        private const val SEARCH_TERM_EXTRA = "SEARCH_TERM_EXTRA"
    }
}
