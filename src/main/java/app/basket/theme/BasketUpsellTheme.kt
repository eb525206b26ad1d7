/*
 * Serializable styling for the basket upsell section, holding only an optional title label.
 */
package app.basket.theme

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class BasketUpsellTheme(
    val title: LabelTheme? = null,
)
