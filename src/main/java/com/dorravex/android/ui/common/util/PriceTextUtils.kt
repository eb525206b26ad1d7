/*
 * Builds a variation's price label in the selected currency. It prefixes the label with the
 * from-price string when the config enables it, no variation is chosen and a higher-priced
 * variation exists, so the label reads as a starting price.
 */
package com.dorravex.android.ui.common.util

import android.content.Context
import com.dorravex.android.R
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ProductVariationConfig
import com.dorravex.android.ui.common.logic.getHighestPricedVariantion

import java.math.BigDecimal

import javax.inject.Inject

class PriceTextUtils
@Inject
constructor(
    private val context: Context,
    private val localFormat: LocalFormat,
    private val vennConfig: VennConfig,
    private val currencySelectedService: CurrencySelectedService,
) {

    fun getPriceText(
        product: Product,
        variation: ProductVariationConfig,
        isVariationSelected: Boolean,
    ): String {
        val price = variation.getPrice(currencySelectedService).toBigDecimal()
        var priceText = localFormat.formatCurrency(price)
        val highestProductPrice = getHighestPrice(product)
        // Example: this variation costs 10 and the highest costs 15, so 10 < 15 and the formatted
        // 10 is inserted into the from-price string.
        if (
            vennConfig.infoConfig.showFromPrice &&
                !isVariationSelected &&
                price < highestProductPrice
        ) {
            priceText = context.getString(R.string.from_price, priceText)
        }

        return priceText
    }

    // Falls back to zero when no priced variation is available
    private fun getHighestPrice(product: Product?): BigDecimal {
        if (product != null) {
            val price = getHighestPricedVariantion(product)?.getPrice(currencySelectedService)
            if (price != null) {
                return BigDecimal(price)
            }
        }
        return BigDecimal.ZERO
    }
}
