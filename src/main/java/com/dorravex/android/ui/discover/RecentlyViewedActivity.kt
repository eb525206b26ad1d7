package com.dorravex.android.ui.discover

import app.ui.applyGradient
import android.os.Bundle
import app.crypto.ElevationScrollListener
import app.rx.applySchedulers
import app.signup.ProductResultsBinding
import co.tapcart.app.id_QaPyGxehK5.R
import app.paging.setupProductGrid
import e3.addTo
import app.discover.HiltRecentlyViewedActivityBase
import java.util.Locale
import javax.inject.Inject
import app.tag.ProductCellRowContext
import app.venn.core.VennConfig
import nz.Logger
import rh.asObservable
import rt.ObservableToSingle
import products.ProductQuery
import products.ProductsService
import app.model.ProductCellConfig

internal class RecentlyViewedActivity : HiltRecentlyViewedActivityBase() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var productCellRowContext: ProductCellRowContext

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductResultsBinding

    private val productCellConfig = ProductCellConfig(2)

    override fun getScreenName(): String = "recently_viewed"

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.e("Showing recently viewed")

        super.onCreate(savedInstanceState)

        binding = ProductResultsBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(rootLayout)

            // Upper-cased with the device's default locale, so casing follows locale rules. For
            // example, Turkish maps "i" to "İ".
            titleText.text = getString(R.string.recently_viewed).uppercase(Locale.getDefault())
            hiddenTitleText.text = getString(R.string.recently_viewed).uppercase(Locale.getDefault())

            recyclerView.addOnScrollListener(ElevationScrollListener(appBar))

            backButton.setOnClickListener {
                finish()
            }

            toggleStyleButton.setOnClickListener {
                finish()
            }

            recyclerView.applyGradient(vennConfig)

            // The explicit qualifier refers to the same binding as the apply receiver, so this is
            // the same recyclerView.
            setupProductGrid(this@RecentlyViewedActivity.binding.recyclerView, this@RecentlyViewedActivity, productCellConfig, productCellRowContext.cornerRadiusDp)
            // The grid is set up before subscribing, so results always have a configured list to
            // go into.
            ObservableToSingle(productsService.observeFilterOptions(ProductQuery.Idle).asObservable())
                .applySchedulers()
                .subscribe({ products ->
                }, { error ->
                }).addTo(disposables)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
