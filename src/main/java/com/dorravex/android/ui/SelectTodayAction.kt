/*
 * Sends the date given at construction to setSelectedDate; nothing here computes today.
 */
package com.dorravex.android.ui

import java.time.LocalDate

class SelectTodayAction(
    val activity: BookingActivity,
    val date: LocalDate
):
    () -> Unit {

    override fun invoke() {
        activity.viewModel.setSelectedDate(date)
    }
}
