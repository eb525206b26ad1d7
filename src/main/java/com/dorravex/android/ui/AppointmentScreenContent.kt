package com.dorravex.android.ui

import androidx.compose.runtime.Composable
import com.dorravex.model.config.AppointmentTheme
import components.VennTopBar
import app.calendar.TopBarComposables

/**
 * Top bar with the activity's own content and the shared fallback. The trailing lambda supplies
 * the appointments title.
 */
@Composable
fun AppointmentScreenContent(
    theme: AppointmentTheme?,
    activity: BookingActivity,
) {
    VennTopBar(
        navigationBarTheme = theme?.navigationBarTheme,
        buttonLinker = activity.buttonLinker,
        topBarContent = { VennTopBarContent(activity) },
        topBarFallbackContent = TopBarComposables.topBarFallbackContent,
    ) {
        AppointmentsTopBarContent(theme)
    }
}
