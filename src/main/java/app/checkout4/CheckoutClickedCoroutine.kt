/*
 * Reads the store pickup screen's state and, only when it is Ready, sends the selected location's
 * id and selected slot time to the pickup service on the view model's stateStream dispatcher, then
 * passes the response to the basket view model.
 */
package app.checkout4

import com.dorravex.presentation.basket.BasketViewModel
import com.dorravex.presentation.storepickup.StorePickupViewModel
import kotlinx.coroutines.withContext

suspend fun checkoutClicked(
    storePickupViewModel: StorePickupViewModel,
    basketViewModel: BasketViewModel
) {
    val readyState =
        storePickupViewModel.uiState.value as? CheckoutState.Ready ?: return

    // update basket via storePickupService
    val selectedLocation = readyState.pickLocations.firstOrNull { it.isSelected } ?: return
    // Returns without a request when no location or no slot is selected; if several are selected,
    // the first in list order is used.
    val selectedSlot = selectedLocation.timeSlots.firstOrNull { it.isSelected } ?: return

    val checkoutResponse = withContext(storePickupViewModel.dispatcherProvider.stateStream) {
        storePickupViewModel.storePickupService.fetchTimeSlots(
            selectedLocation.id,
            selectedSlot.time
        )
    }
    basketViewModel.handleBasketResponse(checkoutResponse)
}
