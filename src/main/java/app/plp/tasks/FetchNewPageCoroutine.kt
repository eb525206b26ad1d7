package app.plp.tasks

import com.dorravex.presentation.plp.ProductsListViewModel
import logging.Logger
import productlist.ProductListItem
import productlist.ProductListState

/**
 * Fetches the next page of products for the current query.
 *
 * Guarded by the view model's mutex via `coroutineScope.lock(null)` so that
 * pagination calls cannot overlap.
 */
internal suspend fun ProductsListViewModel.fetchNewPage() {
    // Lock is taken outside the try so the finally only unlocks a mutex this call actually holds.
    coroutineScope.lock(null)
    try {
        // Null until observePages has seen its first emission, so there is nothing to paginate
        // yet.
        pendingFilter.get()?.let {
            try {
                productsService.fetchNextPage(it)
            } catch (e: Exception) {
                (mutableState.value as? ProductListState.Ready)?.takeIf { ready -> ready.products.none { it is ProductListItem.Placeholder } }?.let { ready ->
                    mutableState.value = ready.copy(products = ready.products + ProductListItem.Placeholder)
                }
                Logger.error(e, "Failed to load product page")
            }
        }
    } finally {
        coroutineScope.unlock(null)
    }
}
