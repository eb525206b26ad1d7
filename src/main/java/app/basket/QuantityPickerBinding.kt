/*
 * Forwards each quantity value it receives to a QuantityPickerView by setting that picker's
 * quantity.
 */
package app.basket

import com.dorravex.ui.basket.QuantityPickerView

class QuantityPickerBinding(private val view: QuantityPickerView) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        view.setQuantity(quantity)
    }
}
