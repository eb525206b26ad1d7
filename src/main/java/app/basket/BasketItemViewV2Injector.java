/*
 * Declares the callback that injects dependencies into a BasketItemViewV2 instance.
 */
package app.basket;

import com.dorravex.ui.basket.BasketItemViewV2;

public interface BasketItemViewV2Injector {
    void inject(BasketItemViewV2 basketItemViewV2);
}
