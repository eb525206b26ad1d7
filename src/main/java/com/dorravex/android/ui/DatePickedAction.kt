package com.dorravex.android.ui

import java.time.LocalDate
import kotlin.jvm.internal.Lambda

/**
 * A lambda function that handles the selection of a date in the calendar.
 *
 * When a date is picked, it is passed on to the activity's main view model.
 *
 * @param activity The booking activity that gives access to the view model.
 */
class DatePickedAction(
    private val activity: BookingActivity
) : Lambda<Unit>(1), Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
        // Every pick is forwarded as is, so picking the same date twice calls selectDate twice.
        activity.viewModel.setSelectedDate(date)
    }
}
