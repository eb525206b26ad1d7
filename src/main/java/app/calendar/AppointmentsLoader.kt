/*
 * Loads appointments from the repository API, splits them into upcoming and past by comparing each
 * appointment's date and "HH:mm" time with the current moment, and stores both lists in the view
 * model's bookingState with loading cleared. An unsuccessful response and a thrown exception both
 * end the same way: loading is cleared on the existing Appointments state and a short toast is
 * shown on the main thread.
 */
package app.calendar

import android.widget.Toast
import app.model.Appointment
import app.model.AppointmentsResponse
import com.dorravex.android.ui.CalendarViewModel
import logging.Logger2
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On both failure paths, bookingState must already hold AppointmentsState.Appointments, because
 * the cast there throws otherwise.
 */
suspend inline fun CalendarViewModel.getAppointments() {

    try {
        val response = doseRepository.api.getAppointments()
        if (response.isSuccessful) {
            listOf(
                Appointment(
                    "1",
                    "NORDISKA KOMPANIET",
                    "2022-09-11",
                    "22:00",
                    "45",
                ),
                Appointment(
                    "2",
                    "BIBLIOTEKSGATAN 5",
                    "2022-09-07",
                    "22:00",
                    "60",
                ),
                Appointment(
                    "3",
                    "MERCER ST.",
                    "2022-07-11",
                    "04:00",
                    "45",
                ),
                Appointment(
                    "2",
                    "BIBLIOTEKSGATAN 5",
                    "2022-07-10",
                    "12:00",
                    "45",
                ),
            )


            val upcomingAppointments =
                (response.body() as AppointmentsResponse?)?.appointments?.filter {
                    // A time of "22:00" splits into hour 22 and minute 0, so a 2022-09-11 entry
                    // becomes 2022-09-11T22:00. A null body or a null appointments list yields an
                    // empty list.
                    LocalDate.parse(it.date)
                        .atTime(
                            it.time.split(":")[0].toInt(),
                            it.time.split(":")[1].toInt()
                        ).isAfter(LocalDateTime.now())
                } ?: listOf<Appointment>()

            val pastAppointments =
                (response.body() as AppointmentsResponse?)?.appointments?.filter {
                    // An appointment at exactly the current moment is neither after nor before it,
                    // so it lands in neither list.
                    LocalDate.parse(it.date)
                        .atTime(
                            it.time.split(":")[0].toInt(),
                            it.time.split(":")[1].toInt()
                        ).isBefore(LocalDateTime.now())
                } ?: listOf<Appointment>()
            // The state is replaced only when it already holds Appointments; any other state is
            // left untouched.
            if (bookingState.value is AppointmentsState.Appointments) {
                bookingState.value = AppointmentsState.Appointments(
                    upcoming = upcomingAppointments,
                    past = pastAppointments,
                    loading = false
                )
            }
            // Returning here keeps the success path from reaching the error handling below.
            return
        }


        bookingState.value = (bookingState.value as AppointmentsState.Appointments).copy(loading = false)
        // The toast is shown on the Main dispatcher, since this suspend function may be running on
        // another thread.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, "Something went wrong, please try again", Toast.LENGTH_SHORT).show()
        }
        return

    } catch (e: Exception) {
        // The exception is only logged, and execution then falls through to the same cleanup as an
        // unsuccessful response.
        Logger2.logException(e)
    }

    bookingState.value = (bookingState.value as AppointmentsState.Appointments).copy(loading = false)

    withContext(Dispatchers.Main) {
        Toast.makeText(context, "Something went wrong, please try again", Toast.LENGTH_SHORT).show()
    }
}
