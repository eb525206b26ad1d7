/*
 * Screen state for appointments: Ready with an optional loading flag and note, a single
 * EmptyState, or Appointments split into upcoming and past lists.
 */
package app.calendar

import app.model.Appointment

sealed class AppointmentsState{
    data class Ready(
        val loading: Boolean = false,
        val note: String? = null
    ): AppointmentsState()
    object EmptyState: AppointmentsState()
    data class Appointments(
        val loading: Boolean,
        val upcoming: List<Appointment>,
        val past: List<Appointment>
    ): AppointmentsState()
}
