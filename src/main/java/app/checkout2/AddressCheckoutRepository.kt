package app.checkout2

import app.basket4.BasketService
import app.model.Address
import app.model.Address2
import app.model.BasketItem2
import app.model.CheckoutOrderRequest
import app.model.CheckoutRequestCustomer
import app.model.CheckoutUserError
import app.model.CreateCheckoutResponse
import app.model.CreateOrderResponse
import app.model.ShippingRate
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import app.pricing.PriceCalculator
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.basket4.ProductBasketItem as BasketItem

class AddressCheckoutRepository(
    internal val basketService: BasketService,
    val vennEndpoint: VennEndpointClient,
    val vennSharedPreferences: AppSettings,
    val currencyHandler: PriceCalculator,
) {
    /**
     * Creates the store's web checkout for the first basket snapshot: each line at its discounted
     * price, the signed-in customer's id, email, phone number and tags, the saved discount code, and
     * the stored UTM parameters as query parameters. The answer holds the checkout page's URL, or
     * the basket's errors; an item out of stock answers one user error and sends nothing.
     */
    fun webBasedCheckout(): Observable<CreateCheckoutResponse> =
        basketService.observeBasketItems().take(1).flatMap { basketItems ->
            if (!allItemsInStock(basketItems)) {
                return@flatMap Observable.just(CreateCheckoutResponse(userErrors = listOf(CheckoutUserError("InvalidBasket"))))
            }
            val request = CheckoutOrderRequest(
                basket = orderLines(basketItems),
                customer = vennSharedPreferences.customer?.let {
                    CheckoutRequestCustomer(id = it.id, email = it.email, phoneNumber = it.phoneNumber.orEmpty(), tags = it.tags)
                },
                discountCode = vennSharedPreferences.currencyCode,
            )
            Observable.fromPublisher(vennEndpoint.checkoutWithQuery(request, utmParams()).toFlowable(BackpressureStrategy.BUFFER))
        }

    /**
     * Creates the store's checkout for the first basket snapshot with the customer's details, one
     * address serving as both shipping and billing address, and the stored UTM parameters as query
     * parameters. An item out of stock answers one user error and sends nothing.
     */
    fun submitOrder(address: Address?, firstName: String, lastName: String, email: String, phoneNumber: String,
                    deliveryCode: String?): Observable<CreateCheckoutResponse> =
        basketService.observeBasketItems().take(1).flatMap { basketItems ->
            if (!allItemsInStock(basketItems)) {
                return@flatMap Observable.just(CreateCheckoutResponse(userErrors = listOf(CheckoutUserError("InvalidBasket"))))
            }
            val request = CheckoutOrderRequest(
                basket = orderLines(basketItems),
                customer = CheckoutRequestCustomer(shippingAddress = address.toAddress2(), billingAddress = address.toAddress2(),
                    firstName = firstName, lastName = lastName, email = email, phoneNumber = phoneNumber),
                fcmToken = deliveryCode,
                discountCode = vennSharedPreferences.currencyCode,
            )
            Observable.fromPublisher(vennEndpoint.checkoutWithQuery(request, utmParams()).toFlowable(BackpressureStrategy.BUFFER))
        }

    /**
     * The stored UTM parameters. Stored entries have the form "key~value"; malformed ones are
     * skipped, and a later key replaces an earlier one.
     */
    private fun utmParams(): HashMap<String, String?> {
        val utmParams = HashMap<String, String?>()
        vennSharedPreferences.utmParams.map { it.split("~") }.filter { it.size >= 2 }.forEach { utmParams[it[0]] = it[1] }
        return utmParams
    }

    /**
     * Places an order on the customer's account credit for the first basket snapshot, with its own
     * shipping and billing addresses and the chosen shipping rate; no phone number is sent. An item
     * out of stock answers one user error and sends nothing.
     */
    fun submitCreditOrder(shippingAddress: Address, billingAddress: Address, firstName: String, lastName: String,
                          email: String, shippingRate: ShippingRate?): Observable<CreateOrderResponse> =
        basketService.observeBasketItems().take(1).flatMap { basketItems ->
            if (!allItemsInStock(basketItems)) {
                return@flatMap Observable.just(CreateOrderResponse(userErrors = listOf(CheckoutUserError("InvalidBasket"))))
            }
            val request = CheckoutOrderRequest(
                basket = orderLines(basketItems),
                customer = CheckoutRequestCustomer(shippingAddress = shippingAddress.toAddress2(),
                    billingAddress = billingAddress.toAddress2(), firstName = firstName, lastName = lastName, email = email),
                shippingRate = shippingRate,
                fcmToken = vennSharedPreferences.fcmToken,
                discountCode = vennSharedPreferences.currencyCode,
            )
            Observable.fromPublisher(vennEndpoint.createCheckout(request).toFlowable(BackpressureStrategy.BUFFER))
        }

    /** Each line at its discounted price. */
    private fun orderLines(basketItems: List<BasketItem>) = basketItems.map {
        BasketItem2(it.quantity, it.variationId, currencyHandler.calculateDiscount(it.product, it.variant).toDouble(),
            it.product.name, it.product.id, it.sellingPlanId, it.note)
    }

    private fun Address?.toAddress2() = Address2(this?.addressLine1.orEmpty(), this?.addressLine2.orEmpty(), this?.city.orEmpty(),
        this?.province, this?.zip.orEmpty(), this?.countryCode.orEmpty())

    /**
     * An empty basket passes, because all() is true on an empty list.
     */
    fun allItemsInStock(basketItems: List<BasketItem>): Boolean {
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
