package app.modular.product;

import android.text.Editable;
import android.text.TextWatcher;

import com.blackcat.currencyedittext.CurrencyEditText;

import java.math.BigDecimal;

import product.ProductVariationConfig;

import app.currency.CurrencyInputs;

/**
 * Runs on each edit of a variation's bid field, typed or from the on-screen keyboard, and copies
 * the entered amount into the shared MultiBidContext.
 */
public final class BidKeyListener implements TextWatcher {
    public final BidVariationView screen;
    public final ProductVariationConfig variation;

    public BidKeyListener(BidVariationView bidVariationView, ProductVariationConfig productVariationConfig) {
        this.screen = bidVariationView;
        this.variation = productVariationConfig;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        screen.showBidTooLowWarning(variation);
        CurrencyEditText currencyEditText = screen.binding.priceInput;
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
    }
}
