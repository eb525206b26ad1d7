/*
 * Groups optional styles for a label, total, subtitle and divider; any part left out stays null.
 */
package app.basket.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.ListSeparatorTheme

/**
 * The fixed serial name, not the Kotlin package, identifies this type in serialized data.
 */
@Serializable
@SerialName("com.dorravex.library.theme.basket.SubtitleTotalTheme")
data class SubtitleTotalTheme(
    val label: LabelTheme? = null,
    val total: LabelTheme? = null,
    val subtitle: LabelTheme? = null,
    val divider: ListSeparatorTheme? = null,
)
