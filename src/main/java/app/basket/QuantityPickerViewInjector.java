/*
 * Declares the callback that injects dependencies into a QuantityPickerView.
 */
package app.basket;

import com.dorravex.ui.basket.QuantityPickerView;

public interface QuantityPickerViewInjector {
    void inject(QuantityPickerView quantityPickerView);
}
