/*
 * Reads the regular and sale price colours from the theme config, returning null when a colour
 * isn't configured and otherwise converting the configured value with color().
 */
package com.dorravex.android.ui.common.util

import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.color

import javax.inject.Inject

class PriceColorUtils @Inject constructor(
    private val localFormat: LocalFormat,
    private val vennConfig: VennConfig
) {

    fun getPriceColor(): Int? {
        return if (vennConfig.themeConfig.priceColor?.color == null) null else vennConfig.themeConfig.priceColor?.color.color()
    }

    fun getSalePriceColor(): Int? {
        return if (vennConfig.themeConfig.saleColor?.color == null) null else vennConfig.themeConfig.saleColor?.color.color()
    }

}
