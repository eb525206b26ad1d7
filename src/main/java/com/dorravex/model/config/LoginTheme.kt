/*
 * Describes the optional styling of a login screen as one serializable value, covering its
 * navigation bar, buttons, logo, text fields, placeholder and size and padding overrides.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.navbar.NavigationBarTheme
import app.basket.theme.TextFieldTheme
import theme.ImageTheme
import theme.LabelTheme
import theme.Padding

/**
 * Every property defaults to null, so decoded input may leave out any key, and a null then means
 * that key was absent or given as null.
 */
@Serializable
data class LoginTheme(
    val navigationBar: NavigationBarTheme? = null,
    val closeButton: LabelTheme? = null,
    val logo: ImageTheme? = null,
    val loginButton: LabelTheme? = null,
    val signupButton: LabelTheme? = null,
    val textFieldTheme: TextFieldTheme? = null,
    val forgotPasswordButton: LabelTheme? = null,
    val loginLogoSize: CellSizeOverride? = null,
    val modalCloseSize: CellSizeOverride? = null,
    val placeholderStyle: LabelTheme? = null,
    val loginLogoPadding: Padding? = null,
)
