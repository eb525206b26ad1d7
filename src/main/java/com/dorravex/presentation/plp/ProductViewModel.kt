package com.dorravex.presentation.plp

import androidx.lifecycle.ViewModel
import brands.source.BrandsDataSource
import brands.source.BrandsStore
import core.AppConfig
import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import disposables.DisposableBag
import app.filters.FilterRepository
import logging.Logger2
import products.ProductApi
import products.ProductQuery
import products.ProductsService
import app.plp.tasks.BookmarksService
import app.plp.tasks.ProductPagedSource
import app.plp.tasks.ProductViewMapper

class ProductViewModel(
    private val productEndpoint: ProductApi,
    private val dispatcherProvider: ReactiveSources,
    private val vennConfig: AppConfig,
    private val productRecommendationsService: BrandsStore,
    private val mostBoughtProductsService: BrandsDataSource,
    private val bookmarksServiceV2: BookmarksService,
    private val vennSharedPreferences: AppSettings,
    private val productStateMapper: ProductViewMapper,
    private val filterOptionsRepository: FilterRepository,
    private val productsService: ProductsService
) : ViewModel() {

    companion object {
        /**
         * The paged source is always built with the idle query.
         */
        private val initialFilter = ProductQuery.Idle
    }

    init {
        ProductPagedSource(
            productEndpoint,
            dispatcherProvider,
            vennConfig,
            vennSharedPreferences,
            productRecommendationsService,
            mostBoughtProductsService,
            initialFilter
        )
    }

    /**
     * Property initializers and init blocks run in textual order, so this bag does not exist yet
     * while the init block above runs.
     */
    private val jobScope = DisposableBag(0)

    /**
     * The bag is cleared after super.onCleared(), once the view model is being destroyed.
     */
    override fun onCleared() {
        Logger2.log("CLEARED CLEARED CLEARED CLEARED CLEARED")
        super.onCleared()
        jobScope.clear()
    }
}
