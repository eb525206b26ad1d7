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

/**
 * The ViewModel for currency and locale preference.
 */
class CurrencyViewModel(
    private val proIpClient: ProIpClient,
    private val dispatcher: ReactiveSources,
    private val vennSharedPreferences: AppSettings,
    private val localeSharedPreferences: TokenStore,
    private val currencyHandler: PriceCalculator,
    private val vennConfig: VennConfig
) : ViewModel() {

    init {
        // Detect the country only when none has been stored yet
        if (localeSharedPreferences.getCountryCode().isBlank() && vennConfig.getInfo().enableCountryDetection) {
            // Detection runs on the state-stream dispatcher. The job is cancelled with
            // viewModelScope when the ViewModel is cleared.
            viewModelScope.launch(dispatcher.getStateStream()) {
                proIpClient.getDefaultCountry()
            }
        }
    }

    /**
     * Read once, after the init block, because Kotlin runs initialisers in declaration order.
     */
    val state = currencyHandler.getState()
}
