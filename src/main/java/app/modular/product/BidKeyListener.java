package app.modular.product;

import android.view.KeyEvent;
import android.view.View;

import com.blackcat.currencyedittext.CurrencyEditText;

import java.math.BigDecimal;

import product.ProductVariationConfig;

import app.util.DimensionUtils;

/**
 * Runs on each key event of a variation's bid field and copies the entered amount into the shared
 * MultiBidContext.
 */
public final class BidKeyListener implements View.OnKeyListener {
    public final BidVariationView screen;
    public final ProductVariationConfig variation;

    public BidKeyListener(BidVariationView bidVariationView, ProductVariationConfig productVariationConfig) {
        this.screen = bidVariationView;
        this.variation = productVariationConfig;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        screen.showBidTooLowWarning(variation);
        CurrencyEditText currencyEditText = screen.binding.currencyEditText;
        // A key listener runs before the view applies the key, so this reads the text as it was
        // before the key.
        BigDecimal bidAmount = DimensionUtils.getDecimalValue(currencyEditText);
        MultiBidContext multiBidContext = screen.getMultiBidContext();
        // Bids are keyed by variationId, so put replaces any earlier bid for the same variation.
        VariationBid existingBid = multiBidContext.variationBids.get(variation.variationId);
        // Keep the quantity of an existing bid, start new bids at zero
        if (existingBid != null) {
            multiBidContext.variationBids.put(variation.variationId, new VariationBid(bidAmount, existingBid.quantity));
        } else {
            multiBidContext.variationBids.put(variation.variationId, new VariationBid(bidAmount, 0));
        }
        // Returns false so the key is not consumed and still reaches the edit text.
        return false;
    }
}
