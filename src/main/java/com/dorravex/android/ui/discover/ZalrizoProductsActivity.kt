/*
 * Shows a grid of products for a Recommended or TrendingNow query chosen from the launch intent,
 * titled by another extra. An optional tag extra narrows the query to that one tag. The service's
 * paged result is flattened into one list, bridged from a coroutine Flow to Rx, and disposed with
 * createDestroyDisposable. Each emission or error decides whether the grid or the no-results text
 * is visible.
 */
package com.dorravex.android.ui.discover

import lists.applyConfig
import android.os.Bundle
import androidx.core.view.isVisible
import app.crypto.ElevationScrollListener
import app.rx.applySchedulers
import app.signup.ProductResultsBinding
import app.paging.ProductPagedListAdapter
import app.paging.setupProductGrid
import io.reactivex.rxkotlin.addTo
import app.discover.HiltZalrizoProductsActivityBase
import javax.inject.Inject
import app.tag.TagDefaults
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import logging.Logger
import products.ProductQuery
import products.ProductsService
import app.model.ProductCellConfig

class ZalrizoProductsActivity : HiltZalrizoProductsActivityBase() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var productCellRowContext: TagDefaults

    private lateinit var binding: ProductResultsBinding

    /**
     * Every product cell built from this config carries this analytics event name for its click.
     */
    private val productCellConfig = ProductCellConfig(
        analyticsEventOnClicked = "influenced_by_zalrizo"
    )

    private val adapter = ProductPagedListAdapter(productCellConfig)

    /**
     * Read lazily; a missing or non-String extra throws IllegalArgumentException on first access.
     */
    private val titleExtra: String by lazy {
        intent?.extras?.get("TITLE_EXTRA") as? String ?: throw IllegalArgumentException("TITLE_EXTRA")
    }

    /**
     * Required, with the same failure as titleExtra. Its value is mapped through toZalrizoType
     * below.
     */
    private val typeExtra: String by lazy {
        intent?.extras?.get("ZALRIZO_TYPE_EXTRA") as? String ?: throw IllegalArgumentException("ZALRIZO_TYPE_EXTRA")
    }

    /**
     * Optional, so a missing or non-String extra gives null instead of throwing.
     */
    private val tagExtra: String? by lazy {
        intent?.extras?.get("ZALRIZO_TAG_EXTRA") as? String
    }

    override fun getScreenName(): String = "zalrizo_products"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The log reads all three extras, so a missing required extra fails here, before
        // super.onCreate.
        Logger.e("Showing zalrizo products, title: $titleExtra, type: $typeExtra, tag: $tagExtra")

        super.onCreate(savedInstanceState)

        binding = ProductResultsBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(rootLayout)

            titleText.text = titleExtra
            hiddenTitleText.text = titleExtra

            recyclerView.addOnScrollListener(ElevationScrollListener(appBar))

            backButton.setOnClickListener {
                finish()
            }

            // Behaves the same as the back button on this screen.
            toggleStyleButton.setOnClickListener {
                finish()
            }

            recyclerView.applyConfig(vennConfig)

            // The corner radius comes from the injected TagDefaults.
            setupProductGrid(recyclerView, this@ZalrizoProductsActivity, adapter, productCellRowContext.cornerRadiusDp)

            // A non-blank tag becomes a one-item list, e.g. "sale" gives ["sale"]; null, empty or
            // blank gives an empty list, and the query gets no tag.
            val tags = tagExtra?.takeIf(String::isNotBlank)?.let { listOf(it) } ?: emptyList()
            // Used as an expression with no else branch, so the compiler requires every ZalrizoType
            // value to be listed here.
            val productQuery = when (typeExtra.toZalrizoType()) {
                ZalrizoType.Recommended -> ProductQuery.Recommended(tags)
                ZalrizoType.TrendingNow -> ProductQuery.TrendingNow(tags)
            }

            // filterNotNull drops null emissions, and the map joins every page's products, e.g.
            // pages of 12 and 3 products become one list of 15.
            productsService.observeFilterOptions(productQuery).filterNotNull()
                .map { pages -> pages.pages.flatMap { it.products } }.asFlowable().toObservable()
                .applySchedulers()
                .subscribe({ products ->
                    // An empty result hides the grid, which keeps its previous products, and shows
                    // the no-results text.
                    if (products.isNotEmpty()) adapter.submitList(products)
                    recyclerView.isVisible = products.isNotEmpty()
                    noResultsText.isVisible = products.isEmpty()
                }, { error ->
                    Logger.e("Failed to load zalrizo products: $error")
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
