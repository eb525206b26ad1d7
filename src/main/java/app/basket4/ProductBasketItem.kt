/*
 * Pairs a basket line with its loaded product and its wishlist flag.
 */
package app.basket4

import product.Product
import product.ProductVariationConfig

data class ProductBasketItem(
    val product: Product,
    val variationId: String,
    val quantity: Int,
    val isInWishlist: Boolean,
    val sellingPlanId: String?,
    val note: String?,
) {
    /**
     * Finds the variation by variationId; when none matches, a default ProductVariationConfig is
     * returned, so this is never null.
     */
    val variant: ProductVariationConfig
        get() = product.variations.firstOrNull { it.variationId == variationId } ?: ProductVariationConfig()

}
