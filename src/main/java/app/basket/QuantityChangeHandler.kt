/*
 * Sends quantity changes from a V1 basket row to the basket repository as addVariant calls with
 * the product id, variation id and new quantity.
 */
package app.basket

import com.dorravex.ui.basket.BasketItemView
import product.Product
import product.ProductVariationConfig

class QuantityChangeHandler(
    private val view: BasketItemView,
    private val product: Product,
    private val variant: ProductVariationConfig
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        view.basketRepository.addVariant(
            product.id,
            variant.variationId,
            quantity
        )
    }
}
