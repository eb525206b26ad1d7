/*
 * Turns a basket emitted in an RxJava chain into one checkout call that uses a single address for
 * both shipping and billing. If AddressCheckoutRepository.allItemsInStock rejects the basket,
 * apply returns a CreateCheckoutResponse holding one CheckoutUserError and never calls the
 * endpoint. Otherwise it turns each BasketItem into a BasketItem2 priced through the repository's
 * currencyHandler and builds an Address2 with null fields replaced. It then collects the stored
 * UTM parameters into a map and passes both the request and the map to endpoint.createCheckout.
 */
package app.checkout2;

import app.basket4.BasketItem;
import app.model.Address;
import app.model.Address2;
import app.model.BasketItem2;
import app.model.CheckoutOrderRequest;
import app.model.CheckoutRequestCustomer;
import app.model.CheckoutUserError;
import app.model.CreateCheckoutResponse;
import app.pricing.PriceCalculator;

import app.product.card.g_2;

import ft.h_2;

import fu.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Function;

import product.ProductVariationConfig;

import ru.l_2;

public final class OrderSubmitFunction implements Function {
    public final AddressCheckoutRepository this$0;
    /**
     * One Address fills both the shipping and billing slots of the request, while the name, email
     * and phone fields go to CheckoutRequestCustomer unchanged.
     */
    public final Address $address;
    public final String $firstName;
    public final String $lastName;
    public final String $email;
    public final String $phoneNumber;
    /**
     * The delivery code is fixed when the function is built, unlike SplitAddressOrderFunction,
     * which reads it from shared preferences.
     */
    public final String $deliveryCode;

    public OrderSubmitFunction(AddressCheckoutRepository this$0, Address address, String firstName, String lastName, String email, String phoneNumber, String deliveryCode) {
        this.this$0 = this$0;
        this.$address = address;
        this.$firstName = firstName;
        this.$lastName = lastName;
        this.$email = email;
        this.$phoneNumber = phoneNumber;
        this.$deliveryCode = deliveryCode;
    }

    @Override
    public final Object apply(Object p1) {
        List basket = (List) p1;
        final List basketItems;
        l_2.g(basket, "basket");
        // The stock check runs before any pricing, so a rejected basket costs no currencyHandler
        // calls and no network request.
        if (!AddressCheckoutRepository.allItemsInStock(basket)) {
            final List errors = g_2.J0(new CheckoutUserError());
            return h_2.k(new CreateCheckoutResponse(errors, 1));
        }

        ArrayList items = new ArrayList(r_2.I1(basket, 10));

        for (BasketItem variation : (List<BasketItem>) basket) {
            final int quantity = variation.quantity;
            final String variantId = variation.getVariant().variationId;
            final PriceCalculator priceCalculator = this.this$0.currencyHandler;
            final ProductVariationConfig productVariationConfig = variation.getVariant();
            // The unit price is the result of calculateDiscount for the product and its chosen
            // variant, turned into a double for BasketItem2.
            final double itemPrice = priceCalculator.calculateDiscount(variation.product, productVariationConfig).doubleValue();
            final String productTitle = variation.product.name;
            final String productId = variation.product.id;
            final String sellingPlanId = variation.sellingPlanId;
            final String note2 = variation.note;
            items.add(new BasketItem2(quantity, variantId, itemPrice, productTitle, productId, sellingPlanId, note2));
        }
        basketItems = items;
        // an empty second address line is sent as null
        final Address2 customAddress = new  Address2(
                this.$address.firstName != null ? this.$address.firstName : "",
                this.$address.lastName != null ? this.$address.lastName : "",
                this.$address.address1 != null ? this.$address.address1 : "",
                (this.$address.address2 != null) && (this.$address.address2.length() != 0) ? this.$address.address2 : null,
                this.$address.city != null ? this.$address.city : "",
                this.$address.postcode != null ? this.$address.postcode : ""
        );

        // The map is rebuilt on every apply, so UTM values stored after construction are still
        // sent.
        final HashMap mappedUTMParams = new HashMap();
        // stored entries have the form "key~value"
        for (String entry : this.this$0.sharedPreferences.getUtmParams()) {
            try {
                // Index 0 of the split is the key and index 1 the value; if two entries share a
                // key, the later one wins, since HashMap.put replaces the earlier value.
                mappedUTMParams.put(hx.r_2.v2(entry, new String[]{"~"}, 0, 6).get(0), hx.r_2.v2(entry, new String[]{"~"}, 0, 6).get(1));
            } catch (Exception e) {
                // malformed entries are skipped
            }
        }

        // The same customAddress object is passed as both customer addresses. The checkout
        // reference is read from sharedPreferences when apply runs, and the UTM map goes to
        // createCheckout beside the request, not inside it.
        return this.this$0.endpoint.createCheckout(new CheckoutOrderRequest(basketItems, new CheckoutRequestCustomer(null, customAddress, customAddress, this.$firstName, this.$lastName, this.$email, this.$phoneNumber, null, 129), null, null, null, this.$deliveryCode, this.this$0.sharedPreferences.getCheckoutReference(), 28), mappedUTMParams);
    }
}
