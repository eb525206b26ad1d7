/*
 * Click handler that submits the bids held in MultiBidPickerView's shared MultiBidContext. It
 * first checks every bid against the price of the variation with the same id, and a bid under that
 * price blocks submission. Only when all bids pass and the customer approval service reports
 * wishlist enabled does it sum amount times quantity over all bids. If that total is above zero,
 * it asks the router to show prices with the product id, this listener's bid amount, the total,
 * and the auction's highest user bid and increment step.
 */
package app.modular.product;

import android.view.View;

import app.crypto.ShopView;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import presentation.product.state.AuctionState;

import product.Product;

import product.ProductVariationConfig;

public final class SubmitBidClickListener implements View.OnClickListener {
    public final BigDecimal bidAmount;
    public final Product product;
    public final AuctionState.Running auction;
    public final MultiBidPickerView screen;

    public SubmitBidClickListener(MultiBidPickerView multiBidPickerView, Product product, BigDecimal bidAmount, AuctionState.Running auction) {
        this.screen = multiBidPickerView;
        this.product = product;
        this.bidAmount = bidAmount;
        this.auction = auction;
    }

    @Override
    public final void onClick(View view) {
        boolean allBidsValid = true;
        for (Map.Entry<String, VariationBid> entry : screen.getMultiBidContext().getBids().entrySet()) {
            // Linear search of the product's variations for the one whose id equals the bid's key;
            // variation ends as null when none matches, and such a bid passes the check.
            Iterator<ProductVariationConfig> iterator = product.getVariations().iterator();
            ProductVariationConfig variation;
            do {
                if (!iterator.hasNext()) {
                    variation = null;
                    break;
                }
                variation = iterator.next();
            } while (!Intrinsics.areEqual(variation.getVariationId(), entry.getKey()));
            // A bid below the variation's price blocks the submission
            if (variation != null && entry.getValue().getBidAmount().compareTo(new BigDecimal(String.valueOf(variation.getPrice()))) < 0) {
                // The loop keeps checking after a failure, and nothing sets the flag back to true.
                allBidsValid = false;
            }
        }
        if (allBidsValid && screen.getCustomerApprovalService().getIsWishlistEnabled()) {
            BigDecimal total = BigDecimal.valueOf(0L);
            for (VariationBid bid : screen.getMultiBidContext().getBids().values()) {
                BigDecimal amount = bid.getBidAmount();
                BigDecimal quantity = BigDecimal.valueOf(bid.getQuantity());
                total = total.add(amount.multiply(quantity));
            }
            // For example, bids of 12.50 with quantity 2 and 5 with quantity 0 give a total of
            // 25.00; when every quantity is 0 the total is 0 and nothing is shown.
            if (total.compareTo(BigDecimal.valueOf(0L)) > 0) {
                ShopView router = screen.getRouter();
                String productId = product.getId();
                // Throws NullPointerException if bidAmount is null, before the router is called.
                Intrinsics.checkNotNull(bidAmount);
                router.showPrices(productId, bidAmount, total, auction.getHighestUserBidDecimal(), auction.getIncrementStep());
            }
        }
    }
}
