/*
 * Serializable theme for the basket info bar, grouping label styles, background color, border,
 * padding and nested subtitle, button and discount bar themes on top of BaseTheme.
 */
package app.basket.theme

import theme.base.BaseTheme
import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme
import theme.Padding

/**
 * Every field defaults to null, so partial theme data still decodes.
 */
@Serializable
data class BasketInfoBarTheme(
    val basketMessage: LabelTheme? = null,
    val backgroundColor: String? = null,
    val borderStyle: BorderStyle? = null,
    val padding: Padding? = null,
    val itemsCount: LabelTheme? = null,
    val totalCost: LabelTheme? = null,
    val subtitleTotal: SubtitleTotalTheme? = null,
    val buttons: BasketInfoBarButtonsTheme? = null,
    val discountBar: DiscountBarTheme? = null
) : BaseTheme() {
    /**
     * The empty companion lets extensions be declared on the type name.
     */
    companion object
}
