/*
 * A no-argument callback that sets the activity view model's booking state to a new Ready state.
 */
package com.dorravex.android.ui

import app.calendar.AppointmentsState

class ResetStateAction(private val activity: BookingActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.bookingState.value = AppointmentsState.Ready()
    }
}
