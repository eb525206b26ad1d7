/*
 * Logs a dose on the view model's selected date, passing both flags unchanged.
 */
package app.calendar

import com.dorravex.android.ui.CalendarViewModel

@Suppress("unused")
suspend fun logDoseJob(
    viewModel: CalendarViewModel,
    dose: Boolean,
    doseSkipped: Boolean
) {
    viewModel.logADose(viewModel.selectedDate, dose, doseSkipped)
}
