/*
 * Serializable theme for a settings screen. Every property has a default, so JSON that lacks any
 * key still decodes.
 */
package app.settings.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.Padding
import theme.base.BaseTheme
import theme.navbar.NavigationBarTheme

/**
 * When encoded polymorphically, the fixed serial name is used as the type discriminator instead of
 * the Kotlin class name, so it stays stable if the package moves.
 */
@Serializable
@SerialName("com.dorravex.library.theme.settings.SettingsTheme")
data class SettingsTheme(
    val navigationBar: NavigationBarTheme? = null,
    val backgroundColor: String = "#00FFFFFF",
    val padding: Padding = Padding.ZERO,
    val headerImage: ImageTheme? = null,
    val language: SettingsThemeItem? = null,
    val currency: SettingsThemeItem? = null,
    val country: SettingsThemeItem? = null,
    val city: SettingsThemeItem? = null,
    val actions: SettingsThemeActions? = null,
) : BaseTheme() {
    /**
     * An empty companion lets extension functions or values be declared on the type itself.
     */
    companion object
}
