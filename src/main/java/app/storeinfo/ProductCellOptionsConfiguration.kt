/*
 * Groups cell options for the list page, basket and wishlist; any one missing from serialized
 * input falls back to its preset.
 */
package app.storeinfo

import kotlinx.serialization.Serializable

@Serializable
data class ProductCellOptionsConfiguration(
    val plp: ProductCellOptions = ProductCellOptions.getDefaultPLPConfig(),
    val basket: ProductCellOptions = ProductCellOptions.getDefaultBasketConfig(),
    val wishlist: ProductCellOptions = ProductCellOptions.getDefaultWishlistConfig()

    ) {
    companion object {

    }
}
