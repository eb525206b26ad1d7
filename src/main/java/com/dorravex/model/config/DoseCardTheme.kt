/*
 * Holds serializable dose-card styling: optional label themes per text element and log-dose button
 * state, plus a border.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme

/**
 * Missing fields decode to null, except border, which falls back to BorderStyle.DEFAULT.
 */
@Serializable
data class DoseCardTheme(
    val name: LabelTheme? = null,
    val border: BorderStyle = BorderStyle.DEFAULT,
    val dosage: LabelTheme? = null,
    val doseNumber: LabelTheme? = null,
    val logDoseButton: LabelTheme? = null,
    val logDoseSelectedButton: LabelTheme? = null
)
