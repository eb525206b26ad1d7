/*
 * Builds the wishlist's product view states by loading the saved variations, fetching all their
 * products in one batch by id, and pairing each saved entry with its product, marked as in the
 * wishlist with the saved variation attached.
 */
package app.wishlist4

import app.product3.ProductState
import app.product3.VariationState
import com.dorravex.presentation.wishlist.WishlistViewModel

internal suspend fun WishlistViewModel.getAllWishlistItems(): List<ProductState> {
    val savedVariations = repository.getAll()
    val products = productService.getSavedProducts(
        savedVariations.map { it.productId }
    )
    // The result follows the saved order, and a product with several saved entries yields one
    // state per entry.
    return savedVariations.mapNotNull { savedProduct ->
        val product = products.firstOrNull { it.id == savedProduct.productId }
        product?.let {
            // A null variationId, or one not among the product's variations, gives an empty id or
            // name rather than failing.
            productMapper
                .createProductViewState(
                    product = it,
                    isInWishlist = true,
                )
                .copy(
                    basketQuantity = VariationState.Wishlist(
                        variationId = savedProduct.variationId ?: "",
                        variationName = it.variations
                            .firstOrNull { item -> item.variationId == savedProduct.variationId }
                            ?.variationName ?: "",
                    ),
                )
        } ?: run {
            // The saved product is no longer returned, so its bookmark is dropped
            repository.setBookmark(
                productId = savedProduct.productId,
                variationId = savedProduct.variationId,
            )
            // Returning null makes mapNotNull leave this entry out of the result.
            null
        }
    }
}
