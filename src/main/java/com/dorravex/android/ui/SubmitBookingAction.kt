/*
 * Submits a booking only when the check-in date, check-out date and name are all non-null. It then
 * sets the view model's Ready booking state to a copy built with true and launches
 * makeAppointmentJob on the IO dispatcher in viewModelScope. If any of the three is null, it only
 * shows a short make_a_selection toast.
 */
package com.dorravex.android.ui

import android.widget.Toast
import co.tapcart.app.store.R
import com.dorravex.model.config.Choice
import app.calendar.AppointmentsState
import app.calendar.makeAppointmentJob
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitBookingAction(
    val activity: BookingActivity,
    val checkInDate: MutableState<String?>,
    val checkOutDate: MutableState<String?>,
    val name: MutableState<String?>,
    val selectedChoice: MutableState<Choice?>
)
    : () -> Unit {

    override fun invoke() {
        if (checkInDate.value != null
            && checkOutDate.value != null
            && name.value != null) {

            val model = activity.viewModel
            val checkIn = checkInDate.value!!
            val checkOut = checkOutDate.value!!
            val nameValue = name.value!!
            // A null choice does not block the submit, unlike the three checks above, and simply
            // passes a null label.
            val labelText = selectedChoice.value?.labelText
            val bookingState = model.bookingState
            // Requires bookingState to hold a Ready state, or this cast throws; the flag is set to
            // true before the job is handed off.
            bookingState.value = (bookingState.value as AppointmentsState.Ready).copy(true)
            // Every input is copied into a local before the launch, so the job uses the values
            // read at click time even if the states change later.
            model.viewModelScope.launch(Dispatchers.IO) {
                makeAppointmentJob(model, checkIn, checkOut, nameValue, labelText)
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.make_a_selection), Toast.LENGTH_SHORT).show()
        }
    }
}
