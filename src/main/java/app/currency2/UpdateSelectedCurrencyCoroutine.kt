/*
 * Stores a user-chosen currency code and upper-cased country code, then calls
 * currencyHandler.reset() so pricing is recomputed from the new selection.
 */
package app.currency2

import app.storeinfo.InternationalPricingOption
import com.dorravex.presentation.currency.CurrencyViewModel
import java.util.Locale

suspend fun CurrencyViewModel.updateSelectedCurrencyCoroutine(currency: InternationalPricingOption) {
    vennSharedPreferences.setSessionId(currency.currencyCode)
    localeSharedPreferences.setRefreshToken(currency.countryCode?.uppercase(Locale.UK))
    currencyHandler.reset()
}
