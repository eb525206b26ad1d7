/*
 * Declares basket storage: a Flowable of the current items, adding by product or by variant id,
 * reading, clearing, and resetting through Resettable. Only requestAddProduct reports an outcome,
 * as a BasketEvent; addVariant returns nothing.
 */
package app.basket4

import app.model.BasketItem
import app.venn.core.Resettable
import io.reactivex.rxjava3.core.Flowable
import product.Product

interface BasketRepository : Resettable {
    fun observeBasket(): Flowable<List<BasketItem>>
    fun requestAddProduct(
        quantity: Int = 1,
        product: Product,
        variationId: String,
        note: String? = null,
        sellingPlanId: String? = null,
        applyLineItemProperties: Boolean = false,
    ): BasketEvent
    fun getAll(): List<BasketItem>
    fun getBasketItems(): List<BasketItem>
    fun addVariant(
        productVariationId: String,
        variantId: String,
        quantity: Int,
        note: String? = null,
        sellingPlanId: String? = null,
        applyLineItemProperties: Boolean = false,
    )

    fun clearBasket()

    sealed class BasketEvent {
        object Idle : BasketEvent()
        object Adding : BasketEvent()
        // Asks for login instead of adding, and carries the id of the product the add was
        // requested for.
        data class RequireLogin(val productId: String) : BasketEvent()
        object Succeeded : BasketEvent()
        object Errored : BasketEvent()
        object Cleared : BasketEvent()
    }
}
