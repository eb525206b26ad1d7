/*
 * Builds the appointments screen's top bar by handing TopBar the optional theme's navigation bar
 * settings, the activity's config source, leading and trailing content, and the appointments
 * title.
 */
package com.dorravex.android.ui

import androidx.compose.runtime.Composable
import com.dorravex.model.config.AppointmentTheme
import app.dropdown.TopBar
import app.calendar.TopBarComposables

@Composable
fun AppointmentScreenContent(
    theme: AppointmentTheme?,
    activity: BookingActivity,
) {
    TopBar(
        theme = theme?.navigationBarTheme,
        buttonLinker = activity.configSource,
        leadingContent = { VennTopBarContent(activity) },
        trailingContent = TopBarComposables.topBarFallbackContent,
    ) {
        AppointmentsTopBarContent(theme)
    }
}
