/*
 * Turns a variation's price and original price into a whole-number discount percentage string.
 */
package com.dorravex.android.ui.common.util

import com.dorravex.android.model.config.ProductVariationConfig

import java.math.BigDecimal
import java.math.RoundingMode

fun getDiscountPercentageString(productVariationConfig: ProductVariationConfig): String {
    val price = BigDecimal(productVariationConfig.price)
    val originalPrice =
        productVariationConfig.originalPrice?.let { BigDecimal(it) }
            ?: BigDecimal.valueOf(1)
    // The ratio rounds to two places, then the result truncates: 2 of 3 gives 0.67, then 67, so
    // "33"; a zero original price throws.
    val percentage = BigDecimal.valueOf(100).subtract(price
        .divide(originalPrice, 2, RoundingMode.HALF_UP)
        .multiply(BigDecimal.valueOf(100))).toInt().toString()

    return percentage;
}
