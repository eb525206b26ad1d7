package com.dorravex.ui.storepickup

import androidx.lifecycle.viewModelScope
import basketstate.BasketState
import app.basket3.ThirdPartyCheckoutContinuation
import com.dorravex.presentation.basket.BasketViewModel
import com.dorravex.presentation.storepickup.StorePickupViewModel
import kotlinx.coroutines.launch
import app.checkout4.CheckoutClickedCoroutine

/**
 * Posts an updated copy of a ready basket state and launches the checkout continuation
 * on the basket view model's scope.
 */
internal class StorePickupBasketSync(
    private val storePickupViewModel: StorePickupViewModel,
    private val basketViewModel: BasketViewModel,
) : () -> Unit {
    override fun `invoke`() {
        val checkoutClickedCoroutine =
            CheckoutClickedCoroutine(storePickupViewModel, basketViewModel, null)
        // Only a Ready state gets an updated copy. Any other state is left unchanged, and the
        // continuation below is still launched.
        when (val latest = basketViewModel.basketState.value) {
            is BasketState.Ready ->
                basketViewModel.basketState.postValue(
                    BasketState.Ready.copyWith(latest, 2, 0, 111),
                )

            else -> {}
        }
        // postValue applies the new state later on the main thread, so the launched continuation
        // may still read the previous state.
        basketViewModel.viewModelScope.launch(
            block = ThirdPartyCheckoutContinuation(checkoutClickedCoroutine, basketViewModel, null),
        )
    }
}
