package checkout

import app.basket4.ProductBasketItem
import app.basket5.CheckoutDependencies
import app.model.Address
import app.model.BasketItem2
import app.model.CheckoutSummaryRequest
import app.model.CheckoutSummaryResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Asks the store for the checkout summary of a basket snapshot shipped to the given address, each
 * line at its discounted price; the answer carries the subtotal, the shipping rates and the tax.
 */
class CheckoutSummaryMapper(
    private val summaryService: CheckoutDependencies,
    private val address: Address,
) : Function<List<ProductBasketItem>, SingleSource<CheckoutSummaryResponse>> {
    override fun apply(basket: List<ProductBasketItem>): SingleSource<CheckoutSummaryResponse> {
        val request = CheckoutSummaryRequest(
            basket = basket.map {
                BasketItem2(it.quantity, it.variationId, summaryService.currencyHandler.calculateDiscount(it.product, it.variant).toDouble(),
                    it.product.name, it.product.id, it.sellingPlanId, it.note)
            },
            shippingAddress = address,
        )
        return Single.fromPublisher(
            summaryService.basketStorage!!.api.getCheckoutSummary(request).toFlowable(BackpressureStrategy.BUFFER))
    }
}
