package app.orders

import app.plp.tasks.ProductViewMapper
import app.venn.core.WishlistRepository

/**
 * What the buy-again screen maps products with: the product view mapper, and the saved products
 * that mark a card as in the wishlist.
 */
class OrdersProductMapper(
    val productViewMapper: ProductViewMapper,
    val basketVariantHandler: WishlistRepository,
)
