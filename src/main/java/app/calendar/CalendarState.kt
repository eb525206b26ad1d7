/*
 * Immutable calendar screen state whose two dates default to today, with no daily logs and dose
 * logging switched on.
 */
package app.calendar

import app.model.DailyLog
import java.time.LocalDate

data class CalendarState(
    val calendar: LocalDate = LocalDate.now(),
    val selectedDate: LocalDate = LocalDate.now(),
    val dailyLogs: List<DailyLog> = listOf(),
    val logDoses: Boolean = true,
)
