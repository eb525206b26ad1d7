/*
 * Books an appointment through the dose repository's API, sending the UI state's selected date
 * with the given time, duration, location and type. A successful response resets the booking state
 * to empty. A failed response or any exception keeps the ready state but clears its loading flag,
 * and an exception also shows a short toast.
 */
package app.calendar

import android.widget.Toast
import app.model.AppointmentBookingRequestModel
import com.dorravex.android.ui.CalendarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
suspend fun makeAppointmentJob(
    viewModel: CalendarViewModel,
    timeOfDay: String,
    duration: String,
    locationId: String,
    type: String?
) {
    try {
        // Assumes bookingState is AppointmentsState.Ready, because the note is read from it.
        val response = viewModel.doseRepository.api.createAppointment(
            AppointmentBookingRequestModel(
                locationId = locationId,
                date = viewModel.uiState.value.selectedDate.toString(),
                duration = duration,
                timeOfDay = timeOfDay,
                note = (viewModel.bookingState.value as AppointmentsState.Ready).note,
                type = type
            )
        )

        if (response.isSuccessful) {
            viewModel.bookingState.value = AppointmentsState.EmptyState
        } else {
            viewModel.bookingState.value =
                (viewModel.bookingState.value as AppointmentsState.Ready).copy(
                    loading = false
                )
        }
    } catch (_: Exception) {
        viewModel.bookingState.value =
            (viewModel.bookingState.value as AppointmentsState.Ready).copy(
                loading = false
            )
        // Switches to the main dispatcher for the toast, because Android shows toasts from a
        // thread with a looper.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                viewModel.context,
                "Something went wrong, please try again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
