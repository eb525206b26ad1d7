/*
 * A closed set of wishlist effects: three carry a product id to open a product, variation sheet or
 * restock sheet, and one wraps a basket event.
 */
package app.wishlist4

import app.basket4.BasketRepository

sealed class WishlistEffect {

    data class GoToProduct(val productId: String) : WishlistEffect()

    data class DisplayVariationSelectionSheet(val productId: String) : WishlistEffect()

    data class DisplayRestockNotificationSheet(val productId: String) : WishlistEffect()
    data class AddToBasketResult(val result: BasketRepository.BasketEvent) : WishlistEffect()
}
