package app.modular.product

import android.content.Context
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import app.pricing.PriceCalculator

/**
 * Groups the context, config and pricing helpers together; appConfig may be null.
 */
class VariationContext(
    val context: Context,
    val appConfig: PriceFormatter?,
    val vennConfig: VennConfig,
    val currencyHandler: PriceCalculator
)
