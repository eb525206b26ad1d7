package app.basket5;

import app.basket4.BasketItem;
import app.model.Address;
import app.model.BasketItem2;
import app.model.CheckoutSummaryRequest;
import app.model.ProductConfig;
import app.rx.function.FunctionWithException;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Turns the basket list into a checkout summary request for the shipping address given at
 * construction.
 */
public final class ShippingBasketMapper implements FunctionWithException {
    public final CheckoutDependencies dependencies;

    public ShippingBasketMapper(CheckoutDependencies dependencies, Address address) {
        this.dependencies = dependencies;
        this.shippingAddress = address;
    }

    @Override // app.rx.function.FunctionWithException
    public final Object apply(Object it) {
        Iterable basket = (List) it;
        // Presized to the basket size, giving one request item per basket item in the same order.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(basket, 10));
        for (BasketItem basketItem : (Iterable<BasketItem>) basket) {
            int quantity = basketItem.quantity;
            String variationId = basketItem.getVariant().variationId;
            // The discount is sent as a double, so any precision beyond a double is dropped.
            double doubleValue = this.dependencies.currencyHandler.calculateDiscount(basketItem.product, basketItem.getVariant()).doubleValue();
            ProductConfig product = basketItem.product;
            arrayList.add(new BasketItem2(quantity, variationId, doubleValue, product.name, product.id, basketItem.sellingPlanId, basketItem.note));
        }
        return this.dependencies.storage.endpoints.getCheckoutSummary(new CheckoutSummaryRequest(this.shippingAddress, arrayList));
    }

    public final Address shippingAddress;
}
