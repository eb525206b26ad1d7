/*
 * Publishes the given checkout state as the view model's current basket state, replacing whatever
 * value it held.
 */
package app.basket3

import app.checkout.CheckoutState
import com.dorravex.presentation.basket.BasketViewModel

class BasketStateUpdater(val viewModel: BasketViewModel) {
    suspend operator fun invoke(value: CheckoutState) {
        viewModel.mutableBasketState.value = value
    }
}
