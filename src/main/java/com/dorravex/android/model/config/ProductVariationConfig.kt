/*
 * Holds one product variation's prices, options, image, quantity and metafields, and picks the
 * price for the currency chosen in CurrencySelectedService, falling back to the single price
 * fields.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.model.Price

@JsonClass(generateAdapter = true)
data class ProductVariationConfig(
    val variationId: String = "",
    val variationName: String = "",
    val price: String = "0",
    val prices: List<Price> = emptyList(),
    val originalPrice: String? = null,
    val originalPrices: List<Price> = emptyList(),
    val option1: OptionValueConfig? = null,
    val option2: OptionValueConfig? = null,
    val option3: OptionValueConfig? = null,
    val imageId: String? = null,
    val quantity: Int = 0,
    val metafields: List<MetafieldConfig> = emptyList()
) {

    /**
     * Returns the amount of the prices entry whose currencyCode matches the selected code: with
     * EUR selected and an EUR entry it returns that amount, while a null selection or no EUR entry
     * returns price.
     */
    fun getPrice(currencySelectedService: CurrencySelectedService): String {
        val currencyCode = currencySelectedService.currencyCodeSelected?.takeIf {localCode->
            prices.firstOrNull { it.currencyCode == localCode } != null
        } ?: return price

        return prices.firstOrNull { it.currencyCode == currencyCode }?.amount ?: price
    }
    /**
     * Runs the same lookup over originalPrices, so a null selection or no matching entry returns
     * originalPrice, which may itself be null.
     */
    fun getOriginalPrice( currencySelectedService: CurrencySelectedService): String? {
        val currencyCode = currencySelectedService.currencyCodeSelected?.takeIf {localCode->
            originalPrices.firstOrNull { it.currencyCode == localCode } != null
        } ?: return originalPrice

        return originalPrices.firstOrNull { it.currencyCode == currencyCode }?.amount
    }
}
