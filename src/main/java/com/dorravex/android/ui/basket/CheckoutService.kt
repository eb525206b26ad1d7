/*
 * Sends checkout and order requests built from the current basket to the remote endpoint and
 * returns each response as an RxJava Observable. Every request method takes one snapshot of the
 * basket. It maps each item to a request line holding the quantity, variation id, price in the
 * selected currency as a Double, the display name and the product id. It then adds customer
 * details where the method takes them. In every address, a null field becomes an empty string,
 * while a null or empty province is sent as a null state. A separate method polls a checkout by id
 * once a second until the status reports a completion time.
 */
package com.dorravex.android.ui.basket

import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.Address
import com.dorravex.android.network.CheckoutOrderRequest
import com.dorravex.android.network.CheckoutRequestAddress
import com.dorravex.android.network.CheckoutRequestBasketItem
import com.dorravex.android.network.CheckoutRequestCustomer
import com.dorravex.android.network.CreateCheckoutResponse
import com.dorravex.android.network.CreateOrderResponse
import com.dorravex.android.network.OrderResponse
import com.dorravex.android.network.ShippingRate
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.ui.common.logic.getDisplayName

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * All collaborators arrive through constructor injection, and the class keeps no mutable fields,
 * so its methods can be called in any order.
 */
class CheckoutService @Inject constructor(
    private val vennConfig: VennConfig,
    private val basketService: BasketService,
    private val vennEndpoint: VennEndpoint,
    private val vennSharedPreferences: VennSharedPreferences,
    private val currencySelectedService: CurrencySelectedService
) {

    /**
     * Sends only the mapped basket lines, with no customer, address, token or total, so the
     * endpoint gets nothing but the items.
     */
    fun webBasedCheckout(): Observable<CreateCheckoutResponse> {
        // take(1) keeps only the first emitted basket, so each subscription makes a single
        // checkout call even if the basket source goes on emitting after later changes.
        return basketService.observeBasketItems().take(1)
            .flatMap { basket ->
                vennEndpoint.checkout(CheckoutOrderRequest(basket.map { item ->
                    CheckoutRequestBasketItem(
                        item.quantity,
                        item.variation.variationId,
                        item.variation.getPrice(currencySelectedService).toDouble(),
                        item.product.getDisplayName(vennConfig),
                        item.product.id)
                }))
            }

    }

    /**
     * The one address argument fills both the shipping and the billing address. The phone number
     * is sent only here. fcmToken is passed through as given and defaults to null, whereas
     * submitOrder and orderWithCredit read the token from preferences.
     */
    fun checkout(
        address: Address,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        fcmToken: String? = null): Observable<CreateCheckoutResponse> {

        // For example, an address with addressLine2 null and province "" is sent with street2 ""
        // and state null, while a filled province is passed through unchanged.
        return basketService.observeBasketItems().take(1)
            .flatMap { basket ->
                vennEndpoint.checkout(CheckoutOrderRequest(customer = CheckoutRequestCustomer(
                    shippingAddress = CheckoutRequestAddress(address.addressLine1.orEmpty(),
                        address.addressLine2.orEmpty(),
                        address.city.orEmpty(),
                        if (address.province.isNullOrEmpty()) null else address.province,
                        address.zip.orEmpty(),
                        address.countryCode.orEmpty()),
                    billingAddress = CheckoutRequestAddress(address.addressLine1.orEmpty(),
                        address.addressLine2.orEmpty(),
                        address.city.orEmpty(),
                        if (address.province.isNullOrEmpty()) null else address.province,
                        address.zip.orEmpty(),
                        address.countryCode.orEmpty()),
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    phone = phoneNumber
                ), basketItems = basket.map { item ->
                    CheckoutRequestBasketItem(
                        item.quantity,
                        item.variation.variationId,
                        item.variation.getPrice(currencySelectedService).toDouble(),
                        item.product.getDisplayName(vennConfig),
                        item.product.id)
                }, fcmToken = fcmToken))
            }

    }

    /**
     * Uses the same address twice, like checkout, and adds the checkout token and the total.
     * totalCost is converted from BigDecimal to Double for the request. The phone number is not
     * included.
     */
    fun submitOrder(address: Address,
                    firstName: String,
                    lastName: String,
                    email: String,
                    checkoutToken: String,
                    totalCost: BigDecimal): Observable<OrderResponse> {

        // The FCM token is read from preferences inside flatMap, so it takes the value stored when
        // the basket snapshot arrives, not when submitOrder is called.
        return basketService.observeBasketItems().take(1)
            .flatMap { basket ->
                vennEndpoint.submitOrder(CheckoutOrderRequest(
                    customer = CheckoutRequestCustomer(
                        shippingAddress = CheckoutRequestAddress(address.addressLine1.orEmpty(),
                        address.addressLine2.orEmpty(),
                        address.city.orEmpty(),
                        if (address.province.isNullOrEmpty()) null else address.province,
                        address.zip.orEmpty(),
                        address.countryCode.orEmpty()),
                        billingAddress = CheckoutRequestAddress(address.addressLine1.orEmpty(),
                        address.addressLine2.orEmpty(),
                        address.city.orEmpty(),
                        if (address.province.isNullOrEmpty()) null else address.province,
                        address.zip.orEmpty(),
                        address.countryCode.orEmpty()),
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                    ),
                    basketItems = basket.map { item ->
                        CheckoutRequestBasketItem(
                            item.quantity,
                            item.variation.variationId,
                            item.variation.getPrice(currencySelectedService).toDouble(),
                            item.product.getDisplayName(vennConfig),
                            item.product.id)
                    },
                    checkOutToken = checkoutToken,
                    totalCost = totalCost.toDouble(),
                    fcmToken = vennSharedPreferences.getFcmToken()))
            }
    }

    /**
     * Unlike the other request methods, this one maps the shipping and billing addresses from two
     * separate arguments, applying the same null and empty rules to each. shippingRate may be null
     * and is forwarded as it is. No checkout token or total is sent.
     */
    fun orderWithCredit(shippingAddress: Address,
                        billingAddress: Address,
                        firstName: String,
                        lastName: String,
                        email: String,
                        shippingRate: ShippingRate?): Observable<CreateOrderResponse> {

        return basketService.observeBasketItems().take(1)
            .flatMap { basket ->
                vennEndpoint.orderWithCredit(CheckoutOrderRequest(
                    customer = CheckoutRequestCustomer(
                        shippingAddress = CheckoutRequestAddress(
                            street1 = shippingAddress.addressLine1.orEmpty(),
                            street2 = shippingAddress.addressLine2.orEmpty(),
                            city = shippingAddress.city.orEmpty(),
                            state = if (shippingAddress.province.isNullOrEmpty()) null else shippingAddress.province,
                            zip = shippingAddress.zip.orEmpty(),
                            country = shippingAddress.countryCode.orEmpty()
                        ),
                        billingAddress = CheckoutRequestAddress(
                            street1 = billingAddress.addressLine1.orEmpty(),
                            street2 = billingAddress.addressLine2.orEmpty(),
                            city = billingAddress.city.orEmpty(),
                            state = if (billingAddress.province.isNullOrEmpty()) null else billingAddress.province,
                            zip = billingAddress.zip.orEmpty(),
                            country = billingAddress.countryCode.orEmpty()
                        ),
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                    ),
                    basketItems = basket.map { item ->
                        CheckoutRequestBasketItem(
                            item.quantity,
                            item.variation.variationId,
                            item.variation.getPrice(currencySelectedService).toDouble(),
                            item.product.getDisplayName(vennConfig),
                            item.product.id)
                    },
                    shippingRate = shippingRate,
                    fcmToken = vennSharedPreferences.getFcmToken()))
            }
    }

    // Polls the checkout status once a second and emits once it reports a completion time
    fun pollUntilCheckoutCompletion(checkoutId: String): Observable<Unit> {
        // Each call creates its own flag, but every subscriber to the returned Observable shares
        // it, so it should be subscribed once.
        Timber.d("Polling for checkout completion: $checkoutId")

        var checkoutFulfilled = false

        // just(Unit).delay emits one tick after a second and then completes. repeatUntil
        // resubscribes after each completion while the flag is false, which gives one status
        // request per second. The flag is read when a tick completes, so it only sees results that
        // doOnNext has already recorded by then.
        return Observable.just(Unit)
            .delay(1, TimeUnit.SECONDS)
            .repeatUntil { checkoutFulfilled }
            .flatMap { vennEndpoint.pollCheckoutStatus(checkoutId) }
            .doOnNext {
                // A null or empty completedAt counts as not finished. Once any response carries a
                // value, repeatUntil stops scheduling further ticks.
                checkoutFulfilled = !it.completedAt.isNullOrEmpty()
                Timber.d("Checkout $checkoutId fulfilled: $checkoutFulfilled")
            }
            .filter { !it.completedAt.isNullOrEmpty() }
            .map { Unit }
    }
}
