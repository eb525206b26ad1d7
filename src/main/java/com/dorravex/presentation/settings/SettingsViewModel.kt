/*
 * Builds the settings screen's first state, with language, currency, country and city dropdowns,
 * and exposes it as a read-only StateFlow next to a SharedFlow of events. All of the work happens
 * once, in init. The values come from the locale provider, app config, stored preferences and the
 * currency resolver. Currency and country depend on the same list of international pricing
 * options, so exactly one of them is shown. updateValue changes only the selected language and
 * keeps its list of options.
 */
package com.dorravex.presentation.settings

import androidx.lifecycle.ViewModel
import app.api.RemoteLoader
import core.AppConfig
import app.venn.core.AppSettings
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.ReactiveSources
import app.venn.core.TokenStore
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.pricing.PriceCalculator
import settings.DropdownState
import settings.SettingsState

class SettingsViewModel internal constructor(
    internal val vennSharedPreferences: AppSettings,
    internal val localeSharedPreferences: TokenStore,
    currencyResolver: CurrencyResolver,
    localeProvider: LocaleProvider,
    internal val vennConfig: AppConfig,
    internal val userTagsService: RemoteLoader,
    internal val dispatcherProvider: ReactiveSources,
    internal val currencyHandler: PriceCalculator
) : ViewModel() {

    /**
     * Has no initializer, so it must be assigned in init.
     */
    internal val mutableState: MutableStateFlow<SettingsState>
    /**
     * With the default settings there is no replay and no buffer: emit suspends until every
     * collector has taken the value, and a value emitted with no collectors is lost.
     */
    internal val eventChannel = MutableSharedFlow<Any>()

    val state: StateFlow<SettingsState>
        get() = this.mutableState.asStateFlow()

    val eventFlow: SharedFlow<Any>
        get() = eventChannel

    init {
        val locale = localeProvider.getLocale()

        val dropdownStateLocale =
            DropdownState.Show(
                locale.displayName,
                vennConfig.info.enabledLanguages.map { Locale(it).getDisplayLanguage(Locale(it)) }
            )
        val analytics = vennConfig.analytics
        val currencyDropdownState =
            if (analytics.internationalPricingOptions.isEmpty()) {
                DropdownState.Show(
                    currencyResolver.resolveCurrencyCode(),
                    vennConfig.info.currencyCodes ?: emptyList()
                )
            } else {
                DropdownState.Hidden
            }
        val cityDropdownState =
            if (analytics.customerTags.isNotEmpty()) {
                val customer = vennSharedPreferences.paymentMethod
                // Takes the title of the first customer tag that matches a configured tag; if the
                // customer tags are [x, y] and only y is configured, with title "Y", the selection
                // is "Y". With no match, or no customer, it is "".
                val title = customer?.tags?.mapNotNull { tag ->
                    analytics.customerTags.find {
                        it.tag == tag
                    }?.title
                }?.firstOrNull() ?: ""
                DropdownState.Show(title, analytics.customerTags.map { it.title })
            } else {
                DropdownState.Hidden
            }
        val countryDropdownState =
            if (analytics.internationalPricingOptions.isNotEmpty()) {
                val code =
                    localeSharedPreferences.getAccessToken()
                        ?: analytics.defaultOption?.countryCode
                        ?: analytics.internationalPricingOptions.firstOrNull()?.countryCode ?: ""
                DropdownState.Show(
                    code,
                    analytics.internationalPricingOptions.mapNotNull { it.countryCode }
                )
            } else {
                DropdownState.Hidden
            }
        this.mutableState = MutableStateFlow(
            SettingsState(
                language = dropdownStateLocale,
                currency = currencyDropdownState,
                country = countryDropdownState,
                city = cityDropdownState,
                saveLoading = false
            )
        )
    }

    /**
     * Update current language option
     */
    fun updateValue(value: String) {
        // The cast throws ClassCastException if language is not DropdownState.Show; init always
        // sets it to Show.
        val state = this.state.value.language as DropdownState.Show
        this.mutableState.value = this.state.value.copy(
            language = state.copy(value = value)
        )
    }
}
