/*
 * Drives the currency and locale preference screen. Construction starts a country lookup in a
 * viewModelScope coroutine, but only when no refresh token is stored and the config enables
 * country detection. selectOption launches the currency update on the same dispatcher. The class
 * keeps no state of its own and exposes the price calculator's state instead.
 */
package com.dorravex.presentation.currency

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import app.venn.core.TokenStore
import app.venn.core.VennConfig
import kotlinx.coroutines.launch
import app.currency.ProIpClient
import app.pricing.PriceCalculator
import app.currency2.getLocationCoroutine
import app.currency2.updateSelectedCurrencyCoroutine
import app.storeinfo.InternationalPricingOption

/**
 * The ViewModel for currency and locale preference.
 */
class CurrencyViewModel(
    val proIpClient: ProIpClient,
    private val dispatcher: ReactiveSources,
    val vennSharedPreferences: AppSettings,
    val localeSharedPreferences: TokenStore,
    val currencyHandler: PriceCalculator,
    val vennConfig: VennConfig
) : ViewModel() {

    init {
        // Detect the country only when none has been stored yet
        if (localeSharedPreferences.getRefreshToken().isNullOrBlank() && vennConfig.info.enableCountryDetection) {
            viewModelScope.launch(dispatcher.stateStream) {
                getLocationCoroutine()
            }
        }
    }

    /**
     * This is read once at construction, so it holds whatever object the price calculator exposed
     * at that moment.
     */
    val state = currencyHandler.state

    fun selectOption(option: InternationalPricingOption) {
        // Each call starts its own coroutine in viewModelScope, so a pending update is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(dispatcher.stateStream) { updateSelectedCurrencyCoroutine(option) }
    }
}
