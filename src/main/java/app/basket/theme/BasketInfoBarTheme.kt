package app.basket.theme

import base.ThemeBase
import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme
import theme.Padding

/**
 * Three fields override ThemeBase; every field defaults to null, so partial theme data still
 * decodes.
 */
@Serializable
data class BasketInfoBarTheme(
    val basketMessage: LabelTheme? = null,
    override val backgroundColor: String? = null,
    override val borderStyle: BorderStyle? = null,
    override val padding: Padding? = null,
    val itemsCount: LabelTheme? = null,
    val totalCost: LabelTheme? = null,
    val subtitleTotal: SubtitleTotalTheme? = null,
    val buttons: BasketInfoBarButtonsTheme? = null,
    val discountBar: DiscountBarTheme? = null
) : ThemeBase() {
    companion object
}
