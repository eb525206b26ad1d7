/*
 * Shows a fixed title; a null theme or navigation bar leaves the style null.
 */
package com.dorravex.ui.storepickup

import androidx.compose.runtime.Composable
import app.dropdown.ThemedText
import velvilio.VelviLioTheme

@Composable
fun TopBarContent(theme: VelviLioTheme?) {
    val titleStyle = theme?.navigationBar?.title

    ThemedText(text = "Schedule Pick Up", style = titleStyle)
}
