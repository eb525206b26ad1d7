package app.plp.tasks

import androidx.lifecycle.viewModelScope
import app.filters.ProductFilterOptions
import com.dorravex.presentation.plp.ProductsListViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import productlist.ProductListItem
import productlist.ProductListState
import products.ProductQuery

/**
 * Subscribes to `productListRepository.aggregate` and maps each [ProductsListData]
 * emission into a [ProductListState.Ready] for the UI.
 *
 * On every emission this function:
 * 1. Remembers the active [ProductQuery] so [fetchNewPage] can paginate.
 * 2. Maps raw product models to display-ready [ProductListItem.ProductRow]s.
 * 3. Preserves the existing orientation across data refreshes.
 * 4. Posts the updated state to the live-data holder.
 */
internal suspend fun ProductsListViewModel.observePages(
    request: ProductsListRequest,
) {
    try {
        // launchIn returns at once and collection runs in viewModelScope until it is cancelled, so
        // this try only covers building and launching the flow.
        productListRepository.observeAggregatedFeed(request)
            .onEach {
                    (source, products, basketItemsCount, selectedFilterOptions, hasMorePages) ->
                pendingFilter.set(source)
                // Only category queries have a title; every other query shows an empty one.
                val title = (source as? ProductQuery.Category)?.category?.name.orEmpty()
                // Keeps the orientation the user chose; before the first Ready state,
                // initialOrientation is used.
                val existing = (mutableState.value as? ProductListState.Ready)?.orientation ?: initialOrientation
                // postValue, because emissions are handled on the background dispatcher set by
                // flowOn.
                mutableState.postValue(
                    ProductListState.Ready(
                        title = title,
                        products = products.map {
                            // Bookmark status is read again for every product on every emission.
                            ProductListItem.ProductRow(
                                productStateMapper.createProductViewState(
                                    product = it,
                                    isInWishlist = bookmarkRepository.isBookmarked(it.id)
                                )
                            )
                        },
                        orientation = existing,
                        navigationBarTheme = vennConfig.theme2.productListTheme?.navigationBar,
                        basketProductsCount = basketItemsCount,
                        hasFiltersApplied = selectedFilterOptions != ProductFilterOptions.DEFAULT,
                        canFetchMore = hasMorePages
                    )
                )
            }
            .catch { Logger.error(it) }
            .flowOn(dispatcherProvider.eventStream)
            .launchIn(viewModelScope)
    } catch (e: Exception) {
        Logger.error(e, "Failed to observe product pages")
    }
}
