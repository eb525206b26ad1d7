package products

import product.Product

/**
 * Products can be replaced; the raw cursor is read only through getNextPageCursor.
 */
data class ProductPage(
    val key: PageKey,
    var products: List<Product>,
    private val nextPageCursor: String?,
) {
    // A blank cursor counts as no next page.
    fun getNextPageCursor(): String? = if (!nextPageCursor.isNullOrBlank()) nextPageCursor else null
}
