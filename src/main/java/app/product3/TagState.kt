package app.product3

import plp.ProductCellTagIconConfig
import theme.LabelTheme

/**
 * One tag shown on a product cell: its type from the theme's cell tags, the label text, the label's
 * theme and an optional icon.
 */
data class TagState(
    val type: String,
    val label: String,
    val theme: LabelTheme?,
    val iconTheme: ProductCellTagIconConfig? = null,
)
