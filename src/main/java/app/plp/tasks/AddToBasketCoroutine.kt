package app.plp.tasks

import app.product3.ProductState
import com.dorravex.presentation.plp.ProductsListViewModel
import kotlinx.coroutines.withContext
import productlist.ProductListAction
import kotlinx.coroutines.rx2.awaitFirstOrNull

/**
 * Handles an "Add to basket" action from the product list.
 *
 * Fetches the full product, then either:
 * - Emits [ProductListAction.GoToVariationSelector] if there are multiple variants, or
 * - Adds the cheapest available variation directly to the basket and emits
 *   [ProductListAction.AddToBasketResult] with the outcome.
 */
internal suspend fun ProductsListViewModel.addToBasket(item: ProductState) {
    // A null product ends the action silently, with no event posted.
    val product = withContext(dispatcherProvider.eventStream) {
        productService.observeProduct(item.id).awaitFirstOrNull()
    } ?: return

    // Several variations need the user to choose; with one or none the product goes straight to
    // the basket.
    if (product.variations.size > 1) {
        events.postValue(ProductListAction.GoToVariationSelector(product.id))
    } else {
        val variantId = product.cheapestAvailableVariation()?.variationId ?: ""
        val result = basketRepository.requestAddProduct(product = product, variationId = variantId)
        events.postValue(ProductListAction.AddToBasketResult(result))
    }
}
