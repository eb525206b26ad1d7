package com.dorravex.ui.storepickup

import androidx.compose.runtime.Composable
import design.CheckoutTopBar
import velvilio.VelviLioTheme

@Composable
fun TopBarContent(theme: VelviLioTheme?) {
    // A null theme or navigation bar leaves titleStyle null.
    val titleStyle = theme?.navigationBar?.title

    CheckoutTopBar(titleText = "Schedule Pick Up", titleStyle = titleStyle)
}
