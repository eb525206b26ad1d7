package app.basket.compose

import app.product3.ProductState

/**
 * Key of a product in a lazy list.
 */
private object ProductHashKey {
    /**
     * The key follows the product's hashCode, so a product whose hash changes is treated as a new
     * item.
     */
    operator fun invoke(product: ProductState): Any {
        return product.hashCode()
    }

}
