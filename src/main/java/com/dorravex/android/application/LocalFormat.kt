/*
 * Formats prices as currency strings in the device's default locale, using the currency the user
 * selected and the decimal places set in the info config.
 */
package com.dorravex.android.application

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject

class LocalFormat @Inject constructor(
    private val vennConfig: VennConfig,
    private val currencySelectedService: CurrencySelectedService
) {

    fun formatCurrency(value: BigDecimal?): String {
        // Null input returns an empty string.
        value ?: return ""

        val currencyFormat = NumberFormat.getCurrencyInstance()
        currencyFormat.currency = Currency.getInstance(currencySelectedService.currencyCodeSelected)
        // Setting the minimum and maximum to the same value fixes the digit count. With 2 places,
        // 3.5 prints as 3.50, and 2.345 rounds half-even to 2.34.
        currencyFormat.minimumFractionDigits =
            vennConfig.infoConfig.priceDecimalPlaces
        currencyFormat.maximumFractionDigits =
            vennConfig.infoConfig.priceDecimalPlaces

        return currencyFormat.format(value)
    }

    data class CurrencyFormatSettings(val currencyCode: String, val formatLocale: String)

}
