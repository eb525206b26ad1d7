/*
 * Looks up the device's country through the ProIpClient API and writes the resulting country and
 * currency codes into the view model's two preference stores. With multi-currency configured, the
 * detected country is matched case-insensitively against the listed currencies and the default. A
 * match, a miss and a missing country each write all four tokens, the last two using the default
 * pair, and currencyHandler.reset() is then called. Without multi-currency, it writes only when
 * authToken is null, storing the detected country as returned plus the store's currency code. An
 * unsuccessful response changes nothing.
 */
package app.currency2

import app.currency.ProIpClient
import app.storeinfo.InternationalPricingOption
import com.dorravex.presentation.currency.CurrencyViewModel
import java.util.Locale

suspend fun CurrencyViewModel.getLocationCoroutine() {
    val response = proIpClient.api.fetchCountry("YOUR_API_KEY")

    if (response.isSuccessful()) {
        val analytics = vennConfig.analytics

        if (analytics.defaultCurrency != null && analytics.currencies.isNotEmpty()) {
            val countryCode = (response.body() as ProIpClient.ProIpResponse?)?.countryCode

            if (countryCode != null) {
                // Appending the default lets detecting the default country count as a match too.
                val validContries = analytics.currencies + analytics.defaultCurrency

                val detectedCurrency = validContries.find { option: InternationalPricingOption? ->
                    option?.countryCode?.uppercase(Locale.UK) == countryCode.uppercase(Locale.UK)
                }

                if (detectedCurrency != null) {
                    // On a match, the access token gets the upper-cased detected country, while
                    // the refresh token gets the option's own country code.
                    vennSharedPreferences.setDeviceToken(detectedCurrency.currencyCode)
                    localeSharedPreferences.setAccessToken(countryCode.uppercase(Locale.UK))
                    vennSharedPreferences.setSessionId(detectedCurrency.currencyCode!!)
                    localeSharedPreferences.setRefreshToken(detectedCurrency.countryCode!!)
                } else {
                    analytics.defaultCurrency?.let {
                        vennSharedPreferences.setDeviceToken(it.currencyCode!!)
                        localeSharedPreferences.setAccessToken(it.countryCode!!)
                        vennSharedPreferences.setSessionId(it.currencyCode!!)
                        localeSharedPreferences.setRefreshToken(it.countryCode!!)
                    }
                }
            } else {
                analytics.defaultCurrency?.let {
                    vennSharedPreferences.setDeviceToken(it.currencyCode!!)
                    localeSharedPreferences.setAccessToken(it.countryCode!!)
                    vennSharedPreferences.setSessionId(it.currencyCode!!)
                    localeSharedPreferences.setRefreshToken(it.countryCode!!)
                }
            }

            // Runs after the writes so the handler recomputes from the values just stored.
            currencyHandler.reset()

        } else if (vennSharedPreferences.authToken == null) {
            // Here the country is stored without upper-casing, and no reset() follows.
            val detectedCurrency = (response.body() as ProIpClient.ProIpResponse?)?.countryCode

            detectedCurrency?.let {
                localeSharedPreferences.setAccessToken(it)
            }

            vennSharedPreferences.setDeviceToken(vennConfig.info.currencyCode)
            vennSharedPreferences.setSessionId(vennConfig.info.currencyCode)
        }
    }
}
