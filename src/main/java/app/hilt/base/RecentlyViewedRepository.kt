/*
 * Records product ids as they arrive and loads the matching saved products on the stateStream
 * dispatcher.
 */
package app.hilt.base

import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import app.venn.core.ValueListener

import kotlinx.coroutines.withContext

import products.ProductsService

/**
 * Keeps the ids of recently viewed products and loads those products.
 */
class RecentlyViewedRepository(
    private val vennSharedPreferences: AppSettings,
    private val productsService: ProductsService,
    private val dispatcherProvider: ReactiveSources,
) : ValueListener {

    override fun onValue(productId: String?) {
        productId ?: return
        // It reads recentSearches and writes through setFavoriteIds, moving the id to the end and
        // keeping the last ten. For example, [a, b, c] with b becomes [a, c, b].
        vennSharedPreferences.setFavoriteIds(
            (vennSharedPreferences.recentSearches - productId + productId).takeLast(10)
        )
    }

    suspend fun loadRecentlyViewed() = withContext(dispatcherProvider.stateStream) {
        productsService.getSavedProducts(
            handles = vennSharedPreferences.recentSearches,
        )
    }
}
