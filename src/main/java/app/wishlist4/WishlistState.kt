/*
 * Wishlist screen states: loading, empty with upsell products, or ready with wishlist items and
 * upsell products.
 */
package app.wishlist4

import app.product3.ProductState

sealed class WishlistState {

    object Loading : WishlistState()
    data class Empty(val upsell: List<ProductState>) : WishlistState()
    data class Ready(val items: List<ProductState>, val upsell: List<ProductState>) :
        WishlistState()
}
