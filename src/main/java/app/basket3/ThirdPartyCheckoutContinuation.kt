/*
 * Runs a checkout block, and if it throws any Exception, resets a Ready basket state to CanPay and
 * posts a Pay event.
 */
package app.basket3

import app.checkout.CheckoutAction
import app.checkout.CheckoutState
import com.dorravex.presentation.basket.BasketViewModel
import kotlinx.coroutines.CoroutineScope

class ThirdPartyCheckoutContinuation(
    val block: suspend () -> Unit,
    val viewModel: BasketViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            block()
        } catch (e: Exception) {
            val currentState = viewModel.mutableBasketState.value
            if (currentState is CheckoutState.Ready) {
                viewModel.mutableBasketState.value = (
                    currentState.copy(paymentState = CheckoutState.PaymentState.CanPay)
                )
            }

            // The Pay event is posted even when the state is not Ready.
            viewModel.mutableEvents.postValue(CheckoutAction.Pay)
        }
    }
}
