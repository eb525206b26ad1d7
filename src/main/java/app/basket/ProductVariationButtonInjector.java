/*
 * Declares the callback that injects dependencies into a ProductVariationButton.
 */
package app.basket;

import com.dorravex.ui.basket.ProductVariationButton;

public interface ProductVariationButtonInjector {
    void inject(ProductVariationButton productVariationButton);
}
