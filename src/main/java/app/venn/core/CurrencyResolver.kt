package app.venn.core

/** Resolves the active currency code from stored preferences, falling back to config defaults. */
class CurrencyResolver(
    private val config: VennConfig,
    private val preferences: AppSettings,
) {
    fun resolveCurrencyCode(): String {
        // The first non-null value wins: user choice, stored default, analytics pricing default,
        // then config info.
        return preferences.authToken
            ?: preferences.defaultCurrencyCode
            ?: (config.analytics.defaultInternationalPricingOptions?.currencyCode)
            ?: (config.info.currencyCode)
    }
}
