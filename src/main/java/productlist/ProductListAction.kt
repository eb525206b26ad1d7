/*
 * Defines the one-off outcomes a product list can emit: opening a product or its variation
 * selector, reporting a basket event, or showing a restock sheet.
 */
package productlist

import app.basket4.BasketRepository

sealed class ProductListAction {
    data class GoToProduct(val productId: String) : ProductListAction()
    data class GoToVariationSelector(val productId: String) : ProductListAction()
    data class AddToBasketResult(val result: BasketRepository.BasketEvent) : ProductListAction()
    data class DisplayRestockNotificationSheet(
        val productId: String
    ) : ProductListAction()
}
