package app.modular.product;

import android.view.KeyEvent;
import android.view.View;

import com.blackcat.currencyedittext.CurrencyEditText;

import java.math.BigDecimal;

import product.ProductVariationConfig;

import app.currency.CurrencyInputs;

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
        CurrencyEditText currencyEditText = screen.binding.priceInput;
        // A key listener runs before the view applies the key, so this reads the text as it was
        // before the key.
        BigDecimal bidAmount = CurrencyInputs.INSTANCE.readBigDecimal(currencyEditText);
        VariationBidHolder multiBidContext = screen.getMultiBidContext();
        // Bids are keyed by variationId, so put replaces any earlier bid for the same variation.
        VariationBid existingBid = multiBidContext.getBids().get(variation.getVariationId());
        // Keep the quantity of an existing bid, start new bids at zero
        if (existingBid != null) {
            multiBidContext.getBids().put(variation.getVariationId(), new VariationBid(bidAmount, existingBid.getQuantity()));
        } else {
            multiBidContext.getBids().put(variation.getVariationId(), new VariationBid(bidAmount, 0));
        }
        // Returns false so the key is not consumed and still reaches the edit text.
        return false;
    }
}
