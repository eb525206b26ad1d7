/*
 * When a variation's bid field loses focus, asks BidVariationView to show its bid-too-low warning
 * for that variation; gaining focus does nothing.
 */
package app.modular.product;

import android.view.View;

import product.ProductVariationConfig;

public final class BidFocusListener implements View.OnFocusChangeListener {
    public final BidVariationView screen;
    public final ProductVariationConfig variation;

    public BidFocusListener(BidVariationView bidVariationView, ProductVariationConfig productVariationConfig) {
        this.screen = bidVariationView;
        this.variation = productVariationConfig;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            screen.showBidTooLowWarning(variation);
        }
    }
}
