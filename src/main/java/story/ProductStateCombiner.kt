package story

import app.bookmarks.ProductBookmark
import app.plp.tasks.ProductViewMapper
import app.product3.ProductState
import product.Product

/**
 * Maps the story's products to cell states, each marked as in the wishlist when a bookmark holds it.
 */
class ProductStateCombiner(
    private val productStateMapper: ProductViewMapper
) : suspend (List<Product>, List<ProductBookmark>) -> List<ProductState> {
    override suspend fun invoke(products: List<Product>, bookmarks: List<ProductBookmark>): List<ProductState> =
        products.map { product ->
            productStateMapper.createProductViewState(product, bookmarks.any { it.product.id == product.id })
        }
}
