/*
 * Formats an optional amount as currency, taking the locale from the provider, the code from the
 * resolver, and decimal places and symbol style from config.
 */
package app.venn.core

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

/** Formats prices with the current locale and currency. */
class PriceFormatter(val config: VennConfig, private val currencyResolver: CurrencyResolver, val localeProvider: LocaleProvider) {
    fun formatPrice(value: BigDecimal?): String {
        // A null amount yields an empty string, not a zero price.
        if (value == null) return ""
        val locale = localeProvider.getLocale()
        val formatter = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        val code = currencyResolver.resolveCurrencyCode()
        formatter.currency = Currency.getInstance(code)
        // Min and max are equal, so with 2 places 12.5 prints as 12.50.
        formatter.minimumFractionDigits = config.info.priceDecimalPlaces
        formatter.maximumFractionDigits = config.info.priceDecimalPlaces

        val symbols = DecimalFormatSymbols(localeProvider.getLocale()).apply {
            // The currencyISO style shows the ISO code plus a space, such as "EUR "; otherwise the
            // locale's symbol is used.
            currencySymbol = if (config.info.currencyStyle == "currencyISO") {
                "${Currency.getInstance(code).currencyCode} "
            } else {
                Currency.getInstance(code).symbol
            }
        }
        formatter.decimalFormatSymbols = symbols
        return formatter.format(value)
    }
}
