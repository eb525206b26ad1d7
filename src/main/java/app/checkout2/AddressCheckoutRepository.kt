package app.checkout2

import app.basket4.BasketService
import app.model.Address
import app.model.BasketItem2
import app.model.CheckoutOrderRequest
import app.model.CheckoutRequestCustomer
import app.model.CreateCheckoutResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import app.pricing.PriceCalculator
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.basket4.ProductBasketItem as BasketItem

class AddressCheckoutRepository(
    internal val basketService: BasketService,
    internal val vennEndpoint: VennEndpointClient,
    internal val vennSharedPreferences: AppSettings,
    internal val currencyHandler: PriceCalculator,
) {
    /**
     * Creates the store's web checkout for the first basket snapshot: each line at its discounted
     * price, the signed-in customer's email and the saved discount code. The answer holds the
     * checkout page's URL, or the basket's errors.
     */
    fun webBasedCheckout(): Observable<CreateCheckoutResponse> =
        basketService.observeBasketItems().take(1).flatMap { basketItems ->
            val request = CheckoutOrderRequest(
                basket = basketItems.map {
                    BasketItem2(it.quantity, it.variationId, currencyHandler.calculateDiscount(it.product, it.variant).toDouble(),
                        it.product.name, it.product.id, it.sellingPlanId, it.note)
                },
                customer = vennSharedPreferences.customer?.let { CheckoutRequestCustomer(email = it.email) },
                discountCode = vennSharedPreferences.currencyCode,
            )
            Observable.fromPublisher(vennEndpoint.checkoutWithQuery(request, hashMapOf()).toFlowable(BackpressureStrategy.BUFFER))
        }

    /**
     * An empty basket passes, because all() is true on an empty list.
     */
    internal fun allItemsInStock(basketItems: List<BasketItem>): Boolean {
        return basketItems.all { item ->
            val quantity =
                item.product.variations.firstOrNull { it.variationId == item.variationId }?.quantity
                    ?: -1
            // A missing matching variation becomes -1, so it fails like quantity 0. Quantities 3
            // and 0 give false overall.
            quantity > 0
        }
    }
}
