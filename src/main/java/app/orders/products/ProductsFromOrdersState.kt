package app.orders.products

import app.product3.ProductState

sealed class ProductsFromOrdersState {
    data class Ready(
        val productsFromOrders: List<ProductsFromOrdersItem>,
        val recommendedProducts: List<ProductState>,
    ) : ProductsFromOrdersState()

    /**
     * Emitted on collection start, before the first Ready arrives.
     */
    object Loading : ProductsFromOrdersState()
}
