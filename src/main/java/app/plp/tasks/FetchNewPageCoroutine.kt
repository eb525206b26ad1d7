package app.plp.tasks

import com.dorravex.presentation.plp.ProductsListViewModel
import nz.Logger
import productlist.ProductListItem
import productlist.ProductListState

/**
 * Fetches the next page of products for the current query.
 *
 * Guarded by the view model's mutex via `_coroutineScope.lock(null)` so that
 * pagination calls cannot overlap.
 */
internal suspend fun ProductsListViewModel.fetchNewPage() {
    // Lock is taken outside the try so the finally only unlocks a mutex this call actually holds.
    _coroutineScope.lock(null)
    try {
        // Null until observePages has seen its first emission, so there is nothing to paginate
        // yet.
        _pendingFilter.get()?.let {
            try {
                productsService.fetchNextPage(it)
            } catch (e: Exception) {
                (_mutableState.value as ProductListState.Ready).products + ProductListItem.Placeholder
                Logger.d(e, "Failed to load product page")
            }
        }
    } finally {
        _coroutineScope.unlock(null)
    }
}
