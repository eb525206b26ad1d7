/*
 * Marks a ready basket as having its payment in progress, then runs the checkout-click step
 * through ThirdPartyCheckoutContinuation in a coroutine on the basket view model's scope, so the
 * work ends when that scope is cancelled.
 */
package com.dorravex.ui.storepickup

import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutState
import app.basket3.ThirdPartyCheckoutContinuation
import com.dorravex.presentation.basket.BasketViewModel
import com.dorravex.presentation.storepickup.StorePickupViewModel
import kotlinx.coroutines.launch
import app.checkout4.checkoutClicked

/**
 * Posts an updated copy of a ready basket state and launches the checkout continuation
 * on the basket view model's scope.
 */
internal class StorePickupBasketSync(
    private val storePickupViewModel: StorePickupViewModel,
    private val basketViewModel: BasketViewModel,
) : () -> Unit {
    override fun invoke() {
        // checkoutClicked is not called here; it is wrapped as a suspend lambda and handed to the
        // continuation.
        val checkoutClickedCoroutine: suspend () -> Unit = { checkoutClicked(storePickupViewModel, basketViewModel) }
        // Only a Ready state gets the in-progress payment state; any other state is left as it is,
        // but the continuation below is launched either way.
        when (val latest = basketViewModel.mutableBasketState.value) {
            is CheckoutState.Ready ->
                basketViewModel.mutableBasketState.value =
                    latest.copy(paymentState = CheckoutState.PaymentState.PaymentInProgress)

            else -> {}
        }
        basketViewModel.viewModelScope.launch {
            ThirdPartyCheckoutContinuation(checkoutClickedCoroutine, basketViewModel)(this)
        }
    }
}
