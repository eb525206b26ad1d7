/*
 * Shows a grid of products fetched from productsService for ProductQuery.Idle, under an uppercased
 * recently viewed title. The service's paged result is flattened into one list and bridged from a
 * coroutine Flow to an Rx Observable. The subscription is disposed with createDestroyDisposable,
 * and the grid and the no-results text swap visibility on each emission or error.
 */
package com.dorravex.android.ui.discover

import lists.applyConfig
import android.os.Bundle
import androidx.core.view.isVisible
import app.crypto.ElevationScrollListener
import app.rx.applySchedulers
import app.signup.ProductResultsBinding
import co.tapcart.app.id_QaPyGxehK5.R
import app.paging.ProductPagedListAdapter
import app.paging.setupProductGrid
import io.reactivex.rxkotlin.addTo
import app.discover.HiltRecentlyViewedActivityBase
import java.util.Locale
import javax.inject.Inject
import app.tag.TagDefaults
import app.venn.core.VennConfig
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import logging.Logger
import products.ProductQuery
import products.ProductsService
import app.model.ProductCellConfig

class RecentlyViewedActivity : HiltRecentlyViewedActivityBase() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var productCellRowContext: TagDefaults

    lateinit var binding: ProductResultsBinding

    /**
     * A default cell config, passed to the adapter when the activity is constructed.
     */
    private val productCellConfig = ProductCellConfig()

    private val adapter = ProductPagedListAdapter(productCellConfig)

    override fun getScreenName(): String = "recently_viewed"

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.e("Showing recently viewed")

        super.onCreate(savedInstanceState)

        binding = ProductResultsBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(rootLayout)

            titleText.text = getString(R.string.recently_viewed).uppercase(Locale.getDefault())
            hiddenTitleText.text = getString(R.string.recently_viewed).uppercase(Locale.getDefault())

            recyclerView.addOnScrollListener(ElevationScrollListener(appBar))

            backButton.setOnClickListener {
                finish()
            }

            // Behaves the same as the back button on this screen.
            toggleStyleButton.setOnClickListener {
                finish()
            }

            recyclerView.applyConfig(vennConfig)

            // The qualified this is needed inside binding.apply; the corner radius comes from the
            // injected TagDefaults.
            setupProductGrid(this@RecentlyViewedActivity.binding.recyclerView, this@RecentlyViewedActivity, adapter, productCellRowContext.cornerRadiusDp)
            // filterNotNull drops null emissions, and the map joins every page's products, e.g.
            // pages of 20 and 5 products become one list of 25.
            productsService.observeFilterOptions(ProductQuery.Idle).filterNotNull()
                .map { pages -> pages.pages.flatMap { it.products } }.asFlowable().toObservable()
                .applySchedulers()
                .subscribe({ products ->
                    // An empty result hides the grid, which keeps its previous products, and shows
                    // the no-results text.
                    if (products.isNotEmpty()) adapter.submitList(products)
                    recyclerView.isVisible = products.isNotEmpty()
                    noResultsText.isVisible = products.isEmpty()
                }, { error ->
                    Logger.e("Failed to load recently viewed products: ${error.message}")
                    // On error the grid stays visible only if an earlier emission already filled
                    // the adapter; otherwise the no-results text shows.
                    recyclerView.isVisible = adapter.itemCount > 0
                    noResultsText.isVisible = adapter.itemCount == 0
                }).addTo(createDestroyDisposable)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
