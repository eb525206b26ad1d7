/*
 * Serializable navigation-bar styling: optional title and cancel-button label themes plus a
 * background color string, each defaulting to null when omitted.
 */
package com.dorravex.model.config

import theme.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class FiltersNavigationBarTheme(
    val title: LabelTheme? = null,
    val cancelButton: LabelTheme? = null,
    val backgroundColor: String? = null
) {
    override fun toString(): String =
        "FiltersNavigationBarTheme(title=$title, cancelButton=$cancelButton, backgroundColor=$backgroundColor)"
}
