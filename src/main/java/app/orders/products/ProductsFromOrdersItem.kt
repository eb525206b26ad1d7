package app.orders.products

import app.product3.ProductState

/**
 * purchasedQuantity is the summed quantity across all variations of this product.
 */
data class ProductsFromOrdersItem(
    val product: ProductState,
    val purchasedQuantity: Int,
)
