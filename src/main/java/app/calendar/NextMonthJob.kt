/*
 * Asks the view model to update its state with no slot list.
 */
package app.calendar

import com.dorravex.android.ui.CalendarViewModel

@Suppress("unused")
suspend fun nextMonthJob(
    viewModel: CalendarViewModel
) {
    viewModel.updateState(null)
}
