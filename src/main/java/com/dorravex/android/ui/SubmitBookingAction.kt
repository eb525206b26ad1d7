package com.dorravex.android.ui

import android.widget.Toast
import co.tapcart.app.store.R
import com.dorravex.model.config.Choice
import app.calendar.AppointmentsState
import app.calendar.MakeAppointmentJob
import u0.n1_2

class SubmitBookingAction(
    val activity: BookingActivity,
    val checkInDate: n1_2<String>,
    val checkOutDate: n1_2<String>,
    val name: n1_2<String>,
    val selectedChoice: n1_2<Choice>
)
    : () -> Unit {

    override fun invoke() {
        // Submits only when check-in, check-out and name are all set; a null choice just passes a
        // null label.
        if (checkInDate.value != null
            && checkOutDate.value != null
            && name.value != null) {

            val model = activity.viewModel
            val checkIn = checkInDate.value!!
            val checkOut = checkOutDate.value!!
            val nameValue = name.value!!
            val labelText = selectedChoice.value?.labelText
            val bookingState = model.bookingState
            // Requires bookingState to hold a ReadyState, or this cast throws; the flag is set to
            // true before the job is handed off.
            bookingState.value = (bookingState.value as AppointmentsState.ReadyState).copy(true)
            jx.h_2.d(
                e6.a_2.X(model),
                jx.p0_2.c,
                0,
                MakeAppointmentJob(model, checkIn, checkOut, nameValue, labelText, null),
                2
            )
        } else {
            Toast.makeText(activity, activity.getString(R.string.make_a_selection), Toast.LENGTH_SHORT).show()
        }
    }
}
