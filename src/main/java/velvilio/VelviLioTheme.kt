/*
 * Serializable theme for the VelviLio screen; every field has a default, such as the white
 * background, so each may be omitted when decoding.
 */
package velvilio

import app.basket.theme.BasketInfoBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.DropdownTheme
import theme.navbar.NavigationBarTheme

/**
 * The SerialName sets the serialized type name, independent of this class's package.
 */
@Serializable
@SerialName("com.dorravex.library.theme.velvilio.VelviLioTheme")
data class VelviLioTheme(
    val backgroundColor: String = "#FFFFFF",
    val navigationBar: NavigationBarTheme = NavigationBarTheme(),
    val locationDropdown: DropdownTheme = DropdownTheme(),
    val timeDropdown: DropdownTheme = DropdownTheme(),
    val footer: BasketInfoBarTheme = BasketInfoBarTheme(),
)
