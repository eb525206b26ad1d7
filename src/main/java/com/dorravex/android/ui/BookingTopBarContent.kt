/*
 * Renders the booking top bar title as a fixed "BOOK AN APPOINTMENT" label.
 */
package com.dorravex.android.ui

import androidx.compose.runtime.Composable
import com.dorravex.model.config.BookingTheme
import app.dropdown.TextComposables.labeledText

@Composable
fun BookingTopBarContent(
    theme: BookingTheme?
) {
    // Null when the theme or its navigation bar theme is missing.
    val parsedTheme = theme?.navigationBarTheme?.title
    labeledText(
        text = "BOOK AN APPOINTMENT", style = parsedTheme
    )
}
