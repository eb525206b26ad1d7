/*
 * Checks a coupon code against the discount endpoint and records the result in the basket state
 * and the cart data source. A valid response marks a Ready state as APPLIED and saves the code. An
 * invalid response or a failed request marks a Ready state as UNAPPLIED and clears the saved code.
 * A state other than Ready is left as it is.
 */
package app.basket3

import app.checkout.CheckoutState
import com.dorravex.presentation.basket.BasketViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class ApplyCouponContinuation(
    val viewModel: BasketViewModel,
    val couponCode: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.vennEndpoint.api.getDiscount(couponCode)

            if (response.isValid) {
                val currentState = viewModel.mutableBasketState.value
                if (currentState is CheckoutState.Ready) {
                    viewModel.mutableBasketState.value = (currentState.copy(
                        discountCodeState = CheckoutState.DiscountCodeState.APPLIED
                    ))
                }
                // The code is saved whenever the response is valid, even if the state is not
                // Ready, whereas the clearing branches run only for a Ready state.
                viewModel.cartDataSource.saveDiscountCode(couponCode)
            } else {
                val currentState = viewModel.mutableBasketState.value
                if (currentState is CheckoutState.Ready) {
                    viewModel.mutableBasketState.value = (currentState.copy(
                        discountCodeState = CheckoutState.DiscountCodeState.UNAPPLIED
                    ))
                    viewModel.cartDataSource.saveDiscountCode(null)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; without this the general
            // Exception branch below would swallow it.
            throw e
        } catch (e: Exception) {
            // Any other exception from the request is treated like an invalid code.
            val currentState = viewModel.mutableBasketState.value
            if (currentState is CheckoutState.Ready) {
                viewModel.mutableBasketState.value = (currentState.copy(
                    discountCodeState = CheckoutState.DiscountCodeState.UNAPPLIED
                ))
                viewModel.cartDataSource.saveDiscountCode(null)
            }
        }
    }
}
