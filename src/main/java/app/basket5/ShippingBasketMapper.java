/*
 * Turns the current basket items into a checkout summary request for the bound shipping address
 * and returns the server's answer as a Single. Each item becomes a BasketItem2 with its quantity,
 * variation id, discounted price, product name and id, selling plan and note.
 */
package app.basket5;

import app.basket4.ProductBasketItem;
import app.model.Address;
import app.model.BasketItem2;
import app.model.CheckoutSummaryRequest;
import app.model.CheckoutSummaryResponse;
import io.reactivex.BackpressureStrategy;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import product.Product;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ShippingBasketMapper implements Function<List<ProductBasketItem>, Single<CheckoutSummaryResponse>> {
    public final CheckoutDependencies dependencies;

    public ShippingBasketMapper(CheckoutDependencies dependencies, Address address) {
        this.dependencies = dependencies;
        this.shippingAddress = address;
    }

    @Override
    public final Single<CheckoutSummaryResponse> apply(List<ProductBasketItem> it) {
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (ProductBasketItem basketItem : it) {
            int quantity = basketItem.getQuantity();
            String variationId = basketItem.getVariant().getVariationId();
            // The discount is computed from the product and the variant, then sent as a double.
            double discountedPrice = this.dependencies.getCurrencyHandler().calculateDiscount(basketItem.getProduct(), basketItem.getVariant()).doubleValue();
            Product product = basketItem.getProduct();
            items.add(new BasketItem2(quantity, variationId, discountedPrice, product.getName(), product.getId(), basketItem.getSellingPlanId(), basketItem.getNote()));
        }
        // Single.fromPublisher emits the one summary. An empty source signals
        // NoSuchElementException, and a second item signals IndexOutOfBoundsException.
        return Single.fromPublisher(this.dependencies.getBasketStorage().getApi().getCheckoutSummary(new CheckoutSummaryRequest(items, this.shippingAddress)).toFlowable(BackpressureStrategy.BUFFER));
    }

    public final Address shippingAddress;
}
