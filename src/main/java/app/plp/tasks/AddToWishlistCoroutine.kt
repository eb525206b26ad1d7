package app.plp.tasks

import app.product3.ProductState
import com.dorravex.presentation.plp.ProductsListViewModel
import kotlinx.coroutines.withContext
import productlist.ProductListItem
import productlist.ProductListState
import kotlinx.coroutines.rx2.awaitFirstOrNull

/**
 * Handles an "Add to wishlist" toggle from the product list.
 *
 * Fetches the latest product state, then replaces the
 * [ProductListItem.ProductRow] whose id matches, leaving all other
 * items untouched.
 */
internal suspend fun ProductsListViewModel.addToWishlist(
    item: ProductState,
    isInWishList: Boolean
) {
    // A null product leaves the list unchanged.
    val product = withContext(dispatcherProvider.eventStream) {
        productService.observeProduct(item.id).awaitFirstOrNull()
    } ?: return
    // Only a Ready state holds rows to update.
    val current = (mutableState.value as? ProductListState.Ready) ?: return

    val updated = current.products.map {
        if (it is ProductListItem.ProductRow && it.product.id == product.id) {
            // The flag comes from the caller, not from the fetched product.
            ProductListItem.ProductRow(it.product.copy(isInWishlist = isInWishList))
        } else it
    }
    mutableState.postValue(current.copy(products = updated))
}
