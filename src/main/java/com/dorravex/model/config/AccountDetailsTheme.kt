/*
 * Holds the optional styling for an account details screen, decoded from serialized configuration
 * with kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.LabelTheme
import app.basket.theme.TextFieldTheme
import theme.navbar.NavigationBarTheme

/**
 * Every property defaults to null, so a missing key decodes as null. The JSON keys "textField" and
 * "navigationBar" fill textFieldTheme and navigationBarTheme.
 */
@Serializable
data class AccountDetailsTheme(
    val title: LabelTheme? = null,
    val sectionTitle: LabelTheme? = null,
    val message: LabelTheme? = null,
    @SerialName("textField")
    val textFieldTheme: TextFieldTheme? = null,
    val resetPassword: LabelTheme? = null,
    val textFieldLabel: LabelTheme? = null,
    val save: LabelTheme? = null,
    @SerialName("navigationBar")
    val navigationBarTheme: NavigationBarTheme? = null,
    val emailDescription: LabelTheme? = null
)
