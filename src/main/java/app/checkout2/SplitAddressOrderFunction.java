/*
 * Turns an emitted basket into an order-creation call with separate shipping and billing addresses
 * and a chosen ShippingRate. When AddressCheckoutRepository.allItemsInStock rejects the basket,
 * apply returns a CreateOrderResponse with one CheckoutUserError and makes no endpoint call.
 * Otherwise each BasketItem becomes a BasketItem2 priced by the repository's currencyHandler, and
 * both addresses are normalised into Address2 values. The request then goes to
 * endpoint.createOrder. Unlike OrderSubmitFunction, it sends no phone number and no UTM map, and
 * it takes the delivery code from shared preferences.
 */
package app.checkout2;

import app.basket4.BasketItem;
import app.model.Address;
import app.model.Address2;
import app.model.BasketItem2;
import app.model.CheckoutOrderRequest;
import app.model.CheckoutRequestCustomer;
import app.model.CheckoutUserError;
import app.model.CreateOrderResponse;
import app.model.ShippingRate;
import app.pricing.PriceCalculator;

import app.product.card.g_2;

import ft.h_2;

import fu.r_2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import product.ProductVariationConfig;

import ru.l_2;

public final class SplitAddressOrderFunction implements Function {
    public final AddressCheckoutRepository this$0;
    public final Address $shippingAddress;
    public final Address $billingAddress;
    public final String $firstName;
    public final String $lastName;
    public final String $email;
    /**
     * The chosen rate is placed in the request unchanged, directly after the customer.
     */
    public final ShippingRate $shippingMethod;

    public SplitAddressOrderFunction(AddressCheckoutRepository this$0, Address shippingAddress, Address billingAddress, String firstName, String lastName, String email, ShippingRate shippingMethod) {
        this.this$0 = this$0;
        this.$shippingAddress = shippingAddress;
        this.$billingAddress = billingAddress;
        this.$firstName = firstName;
        this.$lastName = lastName;
        this.$email = email;
        this.$shippingMethod = shippingMethod;
    }

    @Override
    public final Object apply(Object p1) {
        final List basket = (List) p1;
        final List basketItems;
        l_2.g(basket, "basket");
        // A basket that fails the check stops here, so none of the addresses below are read for
        // it.
        if (!AddressCheckoutRepository.allItemsInStock(basket)) {

            final List errors = g_2.J0(new CheckoutUserError());
            return h_2.k(new CreateOrderResponse(errors, 1));
        }


            // The list is filled in basket order, so the BasketItem2 entries keep the order of the
            // emitted basket.
            ArrayList items = new ArrayList(r_2.I1(basket, 10));
            for (BasketItem variation : (List<BasketItem>) basket) {

                final int quantity = variation.quantity;
                final String variantId = variation.getVariant().variationId;
                final PriceCalculator priceCalculator = this.this$0.currencyHandler;
                final ProductVariationConfig productVariationConfig = variation.getVariant();
                // Each price comes from calculateDiscount on the item's product and variant,
                // turned into a double, so the server receives the discounted unit price, not the
                // list price.
                final double itemPrice = priceCalculator.calculateDiscount(variation.product, productVariationConfig).doubleValue();
                final String productTitle = variation.product.name;
                final String productId = variation.product.id;
                final String sellingPlanId = variation.sellingPlanId;
                final String note2 = variation.note;

                items.add(new BasketItem2(quantity, variantId, itemPrice, productTitle, productId, sellingPlanId, note2));
            }

            // basketItems is final and assigned once, after the loop has added every item.
            basketItems = items;

        // an empty second address line is sent as null
        final Address2 shippingAddress = new Address2(
                this.$shippingAddress.firstName != null ? this.$shippingAddress.firstName : "",
                this.$shippingAddress.lastName != null ? this.$shippingAddress.lastName : "",
                this.$shippingAddress.address1 != null ? this.$shippingAddress.address1 : "",
                (this.$shippingAddress.address2 != null) && (this.$shippingAddress.address2.length() != 0) ? this.$shippingAddress.address2 : null,
                this.$shippingAddress.city != null ? this.$shippingAddress.city : "",
                this.$shippingAddress.postcode != null ? this.$shippingAddress.postcode : ""
        );

        // The billing address follows exactly the same rules as the shipping one. For example, a
        // null city or postcode is sent as "", so the two Address2 objects differ only where the
        // source addresses differ.
        final Address2 billingAddress = new Address2(
                this.$billingAddress.firstName != null ? this.$billingAddress.firstName : "",
                this.$billingAddress.lastName != null ? this.$billingAddress.lastName : "",
                this.$billingAddress.address1 != null ? this.$billingAddress.address1 : "",
                (this.$billingAddress.address2 != null) && (this.$billingAddress.address2.length() != 0) ? this.$billingAddress.address2 : null,
                this.$billingAddress.city != null ? this.$billingAddress.city : "",
                this.$billingAddress.postcode != null ? this.$billingAddress.postcode : ""
        );
        // The delivery code and checkout reference are read from sharedPreferences each time apply
        // runs. A value saved after construction but before the basket arrives is therefore the
        // one sent.
        return this.this$0.endpoint.createOrder(new CheckoutOrderRequest(basketItems, new CheckoutRequestCustomer(null, shippingAddress, billingAddress, this.$firstName, this.$lastName, this.$email, null, null, 193), this.$shippingMethod, null, null, this.this$0.sharedPreferences.getDeliveryCode(), this.this$0.sharedPreferences.getCheckoutReference(), 24));
    }
}
