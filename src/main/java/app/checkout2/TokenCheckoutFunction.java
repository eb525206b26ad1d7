/*
 * Turns a ProductBasketItem basket into a payment request that carries a checkout token and the
 * order total. If allItemsInStock rejects the basket, apply returns a Single that fails with
 * IllegalStateException. Otherwise it builds BasketItem2 entries priced through the repository's
 * currency handler and an Address2 from the address getters. It then adds a CheckoutOrderRequest
 * with the token, the total, and the FCM token and currency code from shared preferences.
 * createPayment receives the request, and firstOrError turns its first emission into the result.
 */
package app.checkout2;

import app.basket4.ProductBasketItem;
import app.model.Address;
import app.model.Address2;
import app.model.BasketItem2;
import app.model.CheckoutOrderRequest;
import app.model.CheckoutRequestCustomer;
import app.model.OrderResponse;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TokenCheckoutFunction implements Function<List<ProductBasketItem>, Single<OrderResponse>> {
    public final AddressCheckoutRepository repository;
    public final Address address;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String checkoutToken;
    public final BigDecimal totalCost;

    public TokenCheckoutFunction(AddressCheckoutRepository repository, Address address, String firstName, String lastName, String email, String checkoutToken, BigDecimal totalCost) {
        this.repository = repository;
        this.address = address;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.checkoutToken = checkoutToken;
        this.totalCost = totalCost;
    }

    @Override
    public final Single<OrderResponse> apply(List<ProductBasketItem> basket) {
        Intrinsics.checkNotNullParameter(basket, "basket");
        // A rejected basket fails the Single here instead of returning an error response, so
        // callers see it in onError.
        if (!this.repository.allItemsInStock(basket)) {
            return Single.error(new IllegalStateException("One or more basket products are invalid"));
        }

        // collectionSizeOrDefault gives the basket's size as the starting capacity, falling back
        // to 10 only for a non-Collection iterable.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(basket, 10));

        // Each price is the discounted price from currencyHandler as double.
        for (ProductBasketItem variation : basket) {
            final BasketItem2 basketItem2 = new  BasketItem2(variation.getQuantity(), variation.getVariant().getVariationId(), this.repository.getCurrencyHandler().calculateDiscount(variation.getProduct(), variation.getVariant()).doubleValue(), variation.getProduct().getName(), variation.getProduct().getId(), variation.getSellingPlanId(), variation.getNote());
            items.add(basketItem2);
        }

        // getProvince() is passed as it is and may be null, while every other null getter becomes
        // "". An empty second line also stays "" here.
        Address2 customAddress = new  Address2(
                this.address.getAddressLine1() != null ? this.address.getAddressLine1() : "",
                this.address.getAddressLine2() != null ? this.address.getAddressLine2() : "",
                this.address.getCity() != null ? this.address.getCity() : "",
                this.address.getProvince(),
                this.address.getZip() != null ? this.address.getZip() : "",
                this.address.getCountryCode() != null ? this.address.getCountryCode() : ""
        );

        // totalCost goes through doubleValue, so a BigDecimal of 12.50 is sent as 12.5. The same
        // address object fills both customer address slots, and the customer's other fields are ""
        // or an empty list.
        final CheckoutOrderRequest checkoutOrderRequest = new  CheckoutOrderRequest(items, new  CheckoutRequestCustomer("", customAddress, customAddress, this.firstName, this.lastName, this.email, "", Collections.emptyList()), null, this.checkoutToken, Double.valueOf(this.totalCost.doubleValue()), this.repository.getVennSharedPreferences().getFcmToken(), this.repository.getVennSharedPreferences().getCurrencyCode());
        // firstOrError gives the first emission of createPayment, or fails with
        // NoSuchElementException if it completes without one.
        return this.repository.getVennEndpoint().createPayment(checkoutOrderRequest).firstOrError();
    }
}
