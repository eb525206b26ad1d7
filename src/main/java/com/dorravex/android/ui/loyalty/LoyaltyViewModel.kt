package com.dorravex.android.ui.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.modules.LoyaltyService
import app.modules.LoyaltyState
import app.venn.core.ReactiveSources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The loyalty tab's state: the customer's loyalty summary and wallet pass, loaded once when the
 * screen opens; Empty when either can't be had (no signed-in customer, or the service fails).
 */
class LoyaltyViewModel(
    private val dispatcherProvider: ReactiveSources,
    private val loyaltyService: LoyaltyService,
) : ViewModel() {

    val state: MutableStateFlow<LoyaltyState> = MutableStateFlow(LoyaltyState.Loading)

    init {
        viewModelScope.launch {
            state.value = try {
                withContext(dispatcherProvider.stateStream) {
                    LoyaltyState.Ready(loyaltyService.getLoyaltySummary(), loyaltyService.getWalletPass())
                }
            } catch (_: Exception) {
                LoyaltyState.Empty
            }
        }
    }
}
