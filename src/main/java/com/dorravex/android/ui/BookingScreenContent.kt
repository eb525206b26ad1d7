/*
 * Builds the booking screen's top bar by handing TopBar the optional theme's navigation bar
 * settings and the activity's config source. The leading slot holds a black 24 dp back chevron,
 * the trailing slot holds TopBarComposables.topBarContent, and the booking title is the main
 * content.
 */
package com.dorravex.android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.BookingTheme
import app.dropdown.TopBar
import app.calendar.TopBarComposables

@Composable
fun BookingScreenContent(
    theme: BookingTheme?,
    activity: BookingActivity,
) {
    TopBar(
        theme = theme?.navigationBarTheme,
        buttonLinker = activity.configSource,
        leadingContent = {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_left),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { activity.onBackPressed() },
                tint = Color.Black
            )
        },
        trailingContent = TopBarComposables.topBarContent,
    ) {
        BookingTopBarContent(theme)
    }
}
