/*
 * Holds a checkout state flow that starts as Idle, along with store, time-slot and
 * reactive-sources dependencies, and no code in the class reads or changes any of them.
 */
package com.dorravex.presentation.storepickup

import androidx.lifecycle.ViewModel
import app.checkout4.CheckoutState
import app.venn.core.ReactiveSources
import kotlinx.coroutines.flow.MutableStateFlow
import app.store2.StoreApi
import app.store2.TimeSlotApi

class StorePickupViewModel(
    val pickupAvailabilityService: StoreApi,
    val storePickupService: TimeSlotApi,
    val dispatcherProvider: ReactiveSources,
) : ViewModel() {

    val uiState: MutableStateFlow<CheckoutState> =
        MutableStateFlow(CheckoutState.Idle)

}
