/*
 * Serializable theme that holds the optional label style for the settings save action, which is
 * null when absent from the input.
 */
package app.settings.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
@SerialName("com.dorravex.library.theme.settings.SettingsThemeActions")
data class SettingsThemeActions(
    val save: LabelTheme? = null
) {
    companion object
}
