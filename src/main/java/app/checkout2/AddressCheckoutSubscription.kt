/*
 * Two extensions build a subscription checkout from the basket. Each takes the basket's items
 * once, maps them with BasketSubscriptionMapper.mapV1 and sends a
 * CreateCheckoutSubscriptionRequest to vennEndpoint.createUpdateAddress. The request carries the
 * user id, the currency and the stored subscription customer id. observeAddressUpdate first
 * requires every item to be in stock, then fills shipping and billing from the given address and
 * contact details. observeBasket skips the stock check and sends blank addresses. Both return a
 * Single of the endpoint's response.
 */
package app.checkout2

import app.model.Address
import app.model.CreateCheckoutResponse
import rx.Single

// The subscription checkout of AddressCheckoutRepository, moved here as extensions: nothing in the
// build calls it, and what it needs (BasketSubscriptionMapper, TextContentRepository,
// CreateCheckoutSubscriptionRequest, VennEndpoint.createUpdateAddress) stands nowhere.

fun AddressCheckoutRepository.observeAddressUpdate(
    address: Address,
    firstName: String,
    lastName: String,
    email: String?,
    phoneNumber: String,
    storeUrl: String?,
): Single<CreateCheckoutResponse> {
    // firstOrError takes only the first basket emission, so a later basket change does not start a
    // second checkout.
    return basketService.observeBasketItems().firstOrError()
        .flatMap { basketItems ->
            (if (allItemsInStock(basketItems = basketItems)) {
                // The if is an expression: the in-stock branch yields mapV1's result, which the
                // flatMap below chains onto.
                BasketSubscriptionMapper.mapV1(
                    basketItems = basketItems,
                )
            } else {
                // A throw inside flatMap's function becomes the Single's error, so the
                // out-of-stock text reaches the subscriber's error handler and does not escape to
                // the caller.
                throw Exception(TextContentRepository.notInStockError)
            })
                .flatMap { shopifySubscription ->
                    vennEndpoint.createUpdateAddress(
                        createCheckoutSubscriptionRequest = CreateCheckoutSubscriptionRequest(
                            userId = vennSharedPreferences.getUserId(),
                            returnUrl = storeUrl,
                            currency = currencyHandler.getCurrency(),
                            shopifySubscription = shopifySubscription,
                            shippingAddress = shopifySubscription.buildShopifyShippingAddress(
                                address1 = address.address1,
                                address2 = address.address2,
                                city = address.city,
                                province = address.province,
                                zip = address.zip,
                                country = address.country,
                                firstName = firstName,
                                lastName = lastName,
                                phone = phoneNumber,
                                email = email,
                            ),
                            billingAddress = shopifySubscription.buildShopifyBillingAddress(
                                address1 = address.address1,
                                address2 = address.address2,
                                city = address.city,
                                province = address.province,
                                zip = address.zip,
                                country = address.country,
                                firstName = firstName,
                                lastName = lastName,
                                phone = phoneNumber,
                            )
                        ),
                        recipientId = vennSharedPreferences.getStoredSubscriptionCustomerId()
                    )
                }
        }
}

/**
 * Sends an empty returnUrl, empty strings for the text fields and null for address2 and province.
 * With no stock check, out-of-stock items go straight to mapV1.
 */
fun AddressCheckoutRepository.observeBasket(): Single<CreateCheckoutResponse> {
    // Billing gets the same fields as shipping except email, which only the shipping address
    // carries, as in observeAddressUpdate.
    return basketService.observeBasketItems().firstOrError().flatMap { basketItems ->
        BasketSubscriptionMapper.mapV1(basketItems)
            .flatMap { shopifySubscription ->
                vennEndpoint.createUpdateAddress(
                    createCheckoutSubscriptionRequest = CreateCheckoutSubscriptionRequest(
                        userId = vennSharedPreferences.getUserId(),
                        returnUrl = "",
                        currency = currencyHandler.getCurrency(),
                        shopifySubscription = shopifySubscription,
                        shippingAddress = shopifySubscription.buildShopifyShippingAddress(
                            address1 = "",
                            address2 = null,
                            city = "",
                            province = null,
                            zip = "",
                            country = "",
                            firstName = "",
                            lastName = "",
                            phone = "",
                            email = "",
                        ),
                        billingAddress = shopifySubscription.buildShopifyBillingAddress(
                            address1 = "",
                            address2 = null,
                            city = "",
                            province = null,
                            zip = "",
                            country = "",
                            firstName = "",
                            lastName = "",
                            phone = "",
                        )
                    ),
                    recipientId = vennSharedPreferences.getStoredSubscriptionCustomerId()
                )
            }
    }
}

