/*
 * Each property re-reads theme2 on every access, so it reflects the current config. A missing
 * colour string yields null; a present one is parsed with parseColor. For example, a null
 * priceColor entry makes priceColorValue null.
 */
package app.crypto

import app.ui.util.parseColor
import app.venn.core.VennConfig

/**
 * Resolves the price, sale price and sale colours from the theme config.
 */
class PriceColorProvider(private val config: VennConfig) {

    val priceColorValue: Int?
        get() = if (config.theme2.priceColor?.color == null) null
        else parseColor(config.theme2.priceColor?.color)

    val priceOnSaleColorValue: Int?
        get() = if (config.theme2.priceOnSaleColor?.color == null) null
        else parseColor(config.theme2.priceOnSaleColor?.color)

    val saleColorValue: Int?
        get() = if (config.theme2.saleColor?.color == null) null
        else parseColor(config.theme2.saleColor?.color)

}
