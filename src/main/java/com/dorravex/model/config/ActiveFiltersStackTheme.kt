/*
 * Serializable styling for a stack of active filters: spacing defaults to 8, and unset background,
 * filter theme or border stay null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.BorderStyle

@Serializable
data class ActiveFiltersStackTheme(
    val horizontalSpacing: Int = 8,
    val backgroundColor: String? = null,
    val activeFilter: ActiveFilterTheme? = null,
    val borderStyle: BorderStyle? = null,
)
