package app.checkout2;

import app.basket4.BasketItem;
import app.model.Address;
import app.model.Address2;
import app.model.BasketItem2;
import app.model.CheckoutOrderRequest;
import app.model.CheckoutRequestCustomer;

import ft.h_2;

import fu.r_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import ru.l_2;

/**
 * Sends the basket with a checkout token and a precomputed total; one address serves as both
 * shipping and billing address.
 */
public final class TokenCheckoutFunction implements Function {
    public final AddressCheckoutRepository this$0;
    public final Address $address;
    public final String $firstName;
    public final String $lastName;
    public final String $email;
    public final String $checkoutToken;
    public final BigDecimal $totalCost;

    public TokenCheckoutFunction(AddressCheckoutRepository this$0, Address address, String firstName, String lastName, String email, String checkoutToken, BigDecimal totalCost) {
        this.this$0 = this$0;
        this.$address = address;
        this.$firstName = firstName;
        this.$lastName = lastName;
        this.$email = email;
        this.$checkoutToken = checkoutToken;
        this.$totalCost = totalCost;
    }

    @Override
    public final Object apply(Object p1) {
        final List basketItems;
        final List basket = (List) p1;
        l_2.g(basket, "basket");
        // Unlike the other two functions, an out-of-stock basket yields an IllegalStateException
        // rather than a response holding a CheckoutUserError.
        if (!AddressCheckoutRepository.allItemsInStock(basket)) {
            return h_2.f(new IllegalStateException("One or more basket products are invalid"));
        }

        ArrayList items = new ArrayList(r_2.I1(basket, 10));

        // Elements are cast to BasketItem, and each price is the discounted price from
        // currencyHandler as double.
        for (Object item : basket) {
            BasketItem variation = (BasketItem) item;
            final BasketItem2 basketItem2 = new  BasketItem2(variation.quantity, variation.getVariant().variationId, this.this$0.currencyHandler.calculateDiscount(variation.product, variation.getVariant()).doubleValue(), variation.product.name, variation.product.id, variation.sellingPlanId, variation.note);
            items.add(basketItem2);
        }

        basketItems = items;

        // an empty second address line is sent as null
        Address2 customAddress = new  Address2(
                this.$address.firstName != null ? this.$address.firstName : "",
                this.$address.lastName != null ? this.$address.lastName : "",
                this.$address.address1 != null ? this.$address.address1 : "",
                (this.$address.address2 != null) && (this.$address.address2.length() != 0) ? this.$address.address2 : null,
                this.$address.city != null ? this.$address.city : "",
                this.$address.postcode != null ? this.$address.postcode : ""
        );

        // totalCost must not be null; it is converted to double, so digits beyond double precision
        // are lost.
        final CheckoutOrderRequest checkoutOrderRequest = new  CheckoutOrderRequest(basketItems, new  CheckoutRequestCustomer(null, customAddress, customAddress, this.$firstName, this.$lastName, this.$email, null, null, 193), null, this.$checkoutToken, Double.valueOf(this.$totalCost.doubleValue()), this.this$0.sharedPreferences.getDeliveryCode(), this.this$0.sharedPreferences.getCheckoutReference(), 4);
        return this.this$0.endpoint.checkoutWithToken(checkoutOrderRequest);
    }
}
