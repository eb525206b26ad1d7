package app.settings.theme

import kotlinx.serialization.Serializable
import theme.LabelTheme
import theme.ListTheme
import theme.Padding

/**
 * Settings theme item
 */
@Serializable
public data class SettingsThemeItem(
    val padding: Padding = Padding.ZERO,
    val label: LabelTheme,
    val value: LabelTheme,
    val menu: ListTheme
)
