/*
 * Sends quantity changes from a V2 basket row to the basket repository reached through that row's
 * view, as addVariant with the product id, variation id and new quantity.
 */
package app.basket

import com.dorravex.ui.basket.BasketItemViewV2
import product.Product
import product.ProductVariationConfig

class BasketItemV2QuantityChangeHandler(
    private val view: BasketItemViewV2,
    private val product: Product,
    private val variant: ProductVariationConfig) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        view.basketRepository.addVariant(
            product.id,
            variant.variationId,
            quantity)
    }
}
