/*
 * Holds a CompositeDisposable for Rx subscriptions and empties it when the ViewModel is cleared.
 * The constructor takes product, brand, bookmark, settings, filter and mapping dependencies, but
 * none of them is used in this class body.
 */
package com.dorravex.presentation.plp

import androidx.lifecycle.ViewModel
import brands.source.BrandsDataSource
import brands.source.BrandsStore
import core.AppConfig
import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import io.reactivex.disposables.CompositeDisposable
import app.filters.FilterRepository
import logging.Logger2
import products.ProductApi
import products.ProductsService
import app.bookmarks2.BookmarksService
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

    /**
     * Disposables added here are disposed together by onCleared.
     */
    private val jobScope = CompositeDisposable()

    public override fun onCleared() {
        Logger2.log("CLEARED CLEARED CLEARED CLEARED CLEARED")
        super.onCleared()
        // clear() disposes every held subscription but leaves the container usable, unlike
        // dispose().
        jobScope.clear()
    }
}
