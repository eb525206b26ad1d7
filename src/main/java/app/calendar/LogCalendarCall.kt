/*
 * Posts a single daily log to the tracking calendar endpoint under the stored customer's id.
 * Nothing is sent when no customer id is stored, and any exception is logged rather than rethrown,
 * so callers never see a failure.
 */
package app.calendar

import app.model.DailyLog
import app.model.DailyLogBody
import com.dorravex.android.ui.CalendarViewModel
import logging.Logger2

suspend inline fun CalendarViewModel.logCalendarApi(
    dailyLog: DailyLog,
) : Unit {

    try {
        val id = preferences.customer?.id
        if (id != null) {
            val dailyLogs = DailyLogBody(dailyLog)
            doseRepository.api.postTrackingCalendar(dailyLogs, id)
        }

    } catch (e: Exception) {
        Logger2.logException(e)
    }
    return
}
