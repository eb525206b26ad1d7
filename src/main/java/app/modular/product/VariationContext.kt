package app.modular.product

import android.content.Context
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import app.pricing.PriceCalculator

/**
 * Groups the context, price formatter, config and pricing helpers of the price bar.
 */
class VariationContext(
    val context: Context,
    val localFormat: PriceFormatter,
    val vennConfig: VennConfig,
    val currencyHandler: PriceCalculator
)
