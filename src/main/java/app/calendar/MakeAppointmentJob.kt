package app.calendar

import android.widget.Toast
import app.model.AppointmentBookingRequestModel
import com.dorravex.android.ui.CalendarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
suspend fun makeAppointmentJob(
    viewModel: CalendarViewModel,
    source: String,
    time: String,
    providerId: String,
    clinicId: String
) {
    try {
        // Assumes bookingState is BookingState.Ready, because the note is read from it.
        val response = viewModel.doseRepository.api.createAppointment(
            AppointmentBookingRequestModel(
                time = time,
                date = viewModel._calendarState.value.selectedDate.toString(),
                source = source,
                providerId = providerId,
                note = (viewModel.bookingState.value as BookingState.Ready).note,
                clinicId = clinicId
            )
        )

        // Success resets booking to EmptyState. A failed response only clears loading and shows no
        // message.
        if (response.isSuccessful) {
            viewModel.bookingState.value = BookingState.EmptyState
        } else {
            viewModel.bookingState.value =
                (viewModel.bookingState.value as BookingState.Ready).copy(
                    loading = false
                )
        }
    } catch (_: Exception) {
        viewModel.bookingState.value =
            (viewModel.bookingState.value as BookingState.Ready).copy(
                loading = false
            )
        // The toast is shown on the main thread, so the call switches dispatcher here.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                viewModel.context,
                "Something went wrong, please try again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
