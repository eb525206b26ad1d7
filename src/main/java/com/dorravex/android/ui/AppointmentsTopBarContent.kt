/*
 * Renders the top bar title as a fixed "APPOINTMENTS" label.
 */
package com.dorravex.android.ui

import androidx.compose.runtime.Composable
import com.dorravex.model.config.AppointmentTheme
import app.dropdown.TextComposables.labeledText

@Composable
fun AppointmentsTopBarContent(
    theme: AppointmentTheme?
) {
    // Null when the theme or its navigation bar theme is missing.
    val parsedTheme = theme?.navigationBarTheme?.title
    labeledText(
        text = "APPOINTMENTS", style = parsedTheme
    )
}
