package com.dorravex.android.ui.common.logic

import com.dorravex.android.model.config.ProductVariationConfig

/**
 * If the drop for this variation config is on sale.
 */
fun ProductVariationConfig.isOnSale() = originalPrice?.let { price.toBigDecimal() < it.toBigDecimal() } ?: false
