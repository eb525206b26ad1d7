/*
 * Declares the single callback through which a BasketItemView receives its injected dependencies.
 */
package app.basket;

import com.dorravex.ui.basket.BasketItemView;

public interface BasketItemViewInjector {
    void inject(BasketItemView basketItemView);
}
