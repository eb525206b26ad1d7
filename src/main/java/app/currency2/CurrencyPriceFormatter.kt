/*
 * Computes product prices in a currency chosen from the store config and stored selections, and
 * formats them for display. reset() picks one of four PricingState variants, each wrapping a
 * country and currency pair, and the calculate methods branch on that state. The Failed variant
 * reads the product's international pricing, while the others read variation or wholesale price
 * lists through the helpers. The helpers match entries against
 * currencySource.resolveCurrencyCode() and fall back to the variation's base price, or to zero,
 * when nothing matches. State is recomputed only by reset(), so callers must call it after
 * changing stored selections or settings for prices to follow.
 */
package app.currency2

import app.pricing.PriceCalculator
import app.pricing.PricingState
import app.storeinfo.InternationalPricingOption
import app.venn.core.AppSettings
import app.venn.core.CurrencyResolver
import app.venn.core.PriceFormatter
import app.venn.core.TokenStore
import app.venn.core.VennConfig
import java.math.BigDecimal
import product.InternationalPricing
import product.Product
import product.ProductVariationConfig

/**
 * Uses the injected sources for the resolved currency, the customer and stored token values, and
 * the store config.
 */
class CurrencyPriceFormatter(
    private val currencySource: CurrencyResolver,
    private val formatter: PriceFormatter,
    private val currencyPreferences: AppSettings,
    private val selectedCurrencyStore: TokenStore,
    private val cartSource: VennConfig
) : PriceCalculator {

    // Set by reset(), read by every price calculation
    private lateinit var currencyState: PricingState

    /**
     * Runs reset() at construction so currencyState is set before state or any calculate method
     * reads it; without this, the lateinit field would throw on first access.
     */
    init {
        reset()
    }

    /**
     * Recompute the pricing state from the config and the stored selection
     */
    override fun reset() {
        // A null default currency or an empty currency list sends control into the single-currency
        // branch below.
        val defaultCurrency = cartSource.analytics.defaultCurrency

        // Case 1: No multi-currency configured
        if (defaultCurrency == null || cartSource.analytics.currencies.isEmpty()) {

            // Ready uses the authToken value as the currency code only when the config currency
            // code is non-empty and authToken is not blank. For example, a non-empty config code
            // with a blank authToken gives Ready with the config code instead. The country falls
            // back to UK when no access token is stored.
            currencyState = if (cartSource.info.currencyCode.isNotEmpty() &&
                !currencyPreferences.authToken.isNullOrBlank()
            ) {
                PricingState.Ready(
                    InternationalPricingOption(
                        countryCode = selectedCurrencyStore.getAccessToken() ?: "UK",
                        currencyCode = currencyPreferences.authToken
                    )
                )
            } else if (cartSource.info.currencyCode.isNotEmpty()) {
                // Currency code exists but no auth
                PricingState.Ready(
                    InternationalPricingOption(
                        countryCode = selectedCurrencyStore.getAccessToken() ?: "UK",
                        currencyCode = cartSource.info.currencyCode
                    )
                )
            } else {
                // No currency at all, fall back to UK / GBP
                PricingState.Loading(
                    InternationalPricingOption(
                        countryCode = "UK",
                        currencyCode = "GBP"
                    )
                )
            }
            // Returning here keeps the multi-currency logic below from overwriting the state just
            // chosen.
            return
        }

        // Case 2: Multi-currency configured
        val isNationalCurrencySelected = defaultCurrency.countryCode == selectedCurrencyStore.getAccessToken()

        // Idle with the default pair is chosen when the stored country is null, blank or equal to
        // the default's countryCode. Any other stored country gives Failed, with that country and
        // the authToken value as the currency code.
        if (isNationalCurrencySelected || selectedCurrencyStore.getAccessToken().isNullOrBlank()) {
            // Default currency in use
            currencyState = PricingState.Idle(
                InternationalPricingOption(
                    countryCode = defaultCurrency.countryCode,
                    currencyCode = defaultCurrency.currencyCode
                )
            )
        } else {
            // Another country selected, use international pricing
            currencyState = PricingState.Failed(
                InternationalPricingOption(
                    countryCode = selectedCurrencyStore.getAccessToken()!!,
                    currencyCode = currencyPreferences.authToken
                )
            )
        }
    }

    /**
     * Calculate total based on the current state
     */
    override fun calculateTotal(product: Product?, variation: ProductVariationConfig?): BigDecimal {
        // Failed reads compareAtPrice from the product's international pricing, or zero when there
        // is none. Every other state, Loading included, takes the compare-at price from
        // getRawPrice.
        return when (currencyState) {
            is PricingState.Loading -> {
                // Converting through toString keeps the digits the Double prints, so 19.99 stays
                // 19.99 rather than becoming its exact binary expansion.
                BigDecimal(getRawPrice(product, variation).toString())
            }

            is PricingState.Failed -> {
                val pricing = findInternationalPricing(product)
                BigDecimal((pricing?.compareAtPrice ?: 0.0).toString())
            }

            else -> {
                BigDecimal(getRawPrice(product, variation).toString())
            }
        }
    }

    /**
     * Non-Failed states price the fee from the most expensive variation; Failed uses the
     * international compareAtPrice, not price.
     */
    override fun calculateFee(product: Product?): BigDecimal {
        return when (currencyState) {
            is PricingState.Loading -> {
                getFallbackPrice(product)
            }

            is PricingState.Failed -> {
                val pricing = findInternationalPricing(product)
                BigDecimal((pricing?.compareAtPrice ?: 0.0).toString())
            }

            else -> {
                getFallbackPrice(product)
            }
        }
    }

    /**
     * Calculate discount price
     */
    override fun calculateDiscount(product: Product?, variation: ProductVariationConfig?): BigDecimal {
        // Without a variation, the international price is returned regardless of state, or zero
        // when the product has none.
        if (variation == null) {
            return BigDecimal(getDefaultPriceValue(product).toString())
        }

        // Failed uses the product's international price; other states use the variation's price in
        // the resolved currency.
        return when (currencyState) {
            is PricingState.Loading -> {
                getPriceFromRecords(product, variation)
            }

            is PricingState.Failed -> {
                // Use a default price from the product
                BigDecimal(getDefaultPriceValue(product).toString())
            }

            else -> {
                getPriceFromRecords(product, variation)
            }
        }
    }

    /**
     * Format the final price
     */
    override fun formatPrice(product: Product?, variation: ProductVariationConfig?): String {
        // The displayed price is the calculateDiscount value, not calculateTotal.
        val total = calculateDiscount(product, variation)
        return formatter.formatPrice(total)
    }

    /**
     * Public getter for current state
     */
    override val state: PricingState get() = currencyState

    // ==================== HELPER METHODS ====================

    /**
     * Price of the most expensive variation in the resolved currency
     */
    fun getFallbackPrice(product: Product?): BigDecimal {
        // A null product, or no variation returned, yields zero before the currency is resolved.
        val variation = product?.mostExpensiveVariation() ?: run {
            return BigDecimal.ZERO
        }

        val currency = currencySource.resolveCurrencyCode()

        val price = when {
            // Wholesale customers get the entry matching both the variation id and the currency.
            // When no entry matches, or a non-wholesale customer has no variation price in that
            // currency, the variation's base price is used.
            isWholesale() -> {
                product?.wholesalePricing
                    ?.find {
                        it.variationId == variation.variationId &&
                                it.price?.currencyCode == currency
                    }?.price
            }

            else -> {
                variation.prices.find { it.currencyCode == currency }
            }
        }?.amount ?: variation.price

        return BigDecimal(price.toString())
    }

    /**
     * Compare-at price of the variation in the resolved currency
     */
    fun getRawPrice(product: Product?, variation: ProductVariationConfig?): Double {
        val currency = currencySource.resolveCurrencyCode()

        // The lookup tries wholesale compare-at entries first, then originalPrices in the resolved
        // currency, then variation.originalPrice. It returns 0.0 when variation is null.
        val price =
            (if (isWholesale()) {
                product?.wholesalePricing?.find {
                    it.variationId == variation?.variationId &&
                            it.compareAtPrice?.currencyCode == currency
                }?.compareAtPrice
            } else {
                null
            }) ?: variation?.originalPrices?.find { it.currencyCode == currency }

        return (if (price != null) price.amount else variation?.originalPrice) ?: 0.0
    }

    /**
     * Get the raw default price value
     */
    fun getDefaultPriceValue(product: Product?): Double {
        val pricing = findInternationalPricing(product)
        return pricing?.price ?: 0.0
    }

    /**
     * Get price from records (wholesale or regular)
     */
    fun getPriceFromRecords(product: Product?, variation: ProductVariationConfig): BigDecimal {
        val currency = currencySource.resolveCurrencyCode()

        // Follows the same order as getFallbackPrice, but for the given variation: wholesale
        // entry, then variation.prices, then variation.price.
        val price = (if (isWholesale()) {
            product?.wholesalePricing
                ?.find { it.variationId == variation.variationId && it.price?.currencyCode == currency }
                ?.price
        } else {
            null
        }) ?: variation.prices.find { it.currencyCode == currency }
        return BigDecimal((price?.amount ?: variation.price).toString())
    }

    /**
     * Check if user is wholesale
     */
    fun isWholesale(): Boolean {
        // True only when the customer exists, has tags, and those tags contain the store's
        // wholesale tag; a null customer or null tags give false.
        return currencyPreferences.customer?.tags?.contains(cartSource.info.wholesaleTag) == true
    }

    /**
     * Find international pricing for product
     */
    private fun findInternationalPricing(product: Product?): InternationalPricing? {
        // Prefers the entry in the resolved currency and otherwise takes the first, so a currency
        // mismatch still yields a price. Returns null when the product or its list is null, or the
        // list is empty.
        val pricing = product?.internationalPricing ?: return null
        return pricing.find { it.currencyCode == currencySource.resolveCurrencyCode() }
            ?: pricing.firstOrNull()
    }
}
