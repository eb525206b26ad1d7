/*
 * Same body as SelectTodayAction, since the caller supplies the date that goes to setSelectedDate.
 */
package com.dorravex.android.ui

import java.time.LocalDate

class SelectTomorrowAction(
    val activity: BookingActivity,
    val date: LocalDate
)
    : () -> Unit {

    override fun invoke() {
        activity.viewModel.setSelectedDate(date)
    }
}
