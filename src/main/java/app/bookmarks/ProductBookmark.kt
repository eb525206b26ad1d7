package app.bookmarks

import product.Product

/**
 * Represents a product and its associated optional variation.
 *
 * @property product The [Product] object associated with this bookmark.
 * @property variationId The ID of the specific variation of the product that was bookmarked, or `null` if no variation is applicable.
 */
data class ProductBookmark(
    val product: Product,
    val variationId: String?
)
