/*
 * Serializable styling for the discount bar, with separate text field themes for the normal,
 * success and failure states.
 */
package app.basket.theme

import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme

/**
 * Every property defaults to null when it is missing from the decoded data.
 */
@Serializable
data class DiscountBarTheme(
    val backgroundColor: String? = null,
    val border: BorderStyle? = null,
    val textField: TextFieldTheme? = null,
    val successTextField: TextFieldTheme? = null,
    val failureTextField: TextFieldTheme? = null,
    val apply: LabelTheme? = null,
)
