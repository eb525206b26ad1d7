/*
 * Holds optional text field styling for kotlinx.serialization, with every property defaulting to
 * null.
 */
package app.basket.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.Padding
import theme.TextStyle

/**
 * The enabled and disabled fields nest this same type, so each state can carry a whole style of
 * its own.
 */
@Serializable
@SerialName("com.dorravex.library.theme.basket.TextFieldTheme")
data class TextFieldTheme(
    val enabled: TextFieldTheme? = null,
    val disabled: TextFieldTheme? = null,
    val backgroundColor: String? = null,
    val textStyle: TextStyle? = null,
    val padding: Padding? = null,
    val borderStyle: BorderStyle? = null,
    val errorColor: String? = null,
    val errorTextStyle: TextStyle? = null,
)
