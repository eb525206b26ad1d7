/*
 * Converts pages of products into pages of view states through the injected mapper, keeping page
 * and item order.
 */
package app.pdp.ui

import app.bookmarks.ProductBookmark
import app.plp.tasks.ProductViewMapper
import app.product3.ProductState
import product.Product

class BookmarkedProductMapper(private val mapper: ProductViewMapper) {
    fun map(pages: MutableList<List<Product>>, bookmarks: List<ProductBookmark>): List<List<ProductState>> {
        return pages.map { page ->
            page.map { product ->
                val bookmarked = bookmarks.firstOrNull { b -> b.product.id == product.id } != null
                mapper.createProductViewState(product, bookmarked)
            }
        }
    }
}
