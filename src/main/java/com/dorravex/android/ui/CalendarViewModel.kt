/*
 * Holds the Compose state for a dose and wellbeing calendar and keeps the daily logs in
 * AppSettings in step with a remote tracking calendar. Construction schedules two daily reminder
 * workers, shows the stored logs at once and then syncs them with the server on the IO dispatcher.
 * The dose and wellbeing methods rewrite the stored list, push it into uiState through updateState
 * and upload the changed entry when the payment method has an id. Every uiState write is launched
 * in viewModelScope, so callers on IO threads never set the state themselves.
 */
package com.dorravex.android.ui

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import logging.Logger2
import app.calendar.AppointmentsState
import app.calendar.CalendarState
import app.calendar.logCalendarApi
import app.calendar.wellbeingIndexJob
import kotlin.jvm.internal.Ref
import app.model.DailyLog
import app.model.DailyLogBody
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import com.dorravex.android.ui.product.CalendarDoseReminderWorker
import com.dorravex.android.ui.product.CalendarLogReminderWorker
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarViewModel(
    application: Application,
    val preferences: AppSettings,
    val vennConfig: VennConfig,
    val doseRepository: VennEndpointClient,
) : AndroidViewModel(application) {
    /**
     * Gates both isNavigable and setSelectedDate.
     */
    var editable = false
    /**
     * Fixed when the view model is built, so isNavigable compares against that day and not the
     * current one.
     */
    val today = LocalDate.now()

    val uiState: MutableState<CalendarState>
    val bookingState: MutableState<AppointmentsState>

    /**
     * Copied into uiState's calendar field by updateState, while setSelectedDate changes uiState's
     * own selectedDate instead.
     */
    var selectedDate: LocalDate

    val context: Context get() = getApplication()


    init {
        selectedDate = LocalDate.now()
        uiState = mutableStateOf(CalendarState())
        bookingState = mutableStateOf(AppointmentsState.Ready())

        val workManager = WorkManager.getInstance(getApplication())
        // UPDATE replaces any work already queued under this name, so each new view model does not
        // add a duplicate. withHour keeps the minutes and seconds, so at 09:30:15 the first run is
        // at 12:30:15 tomorrow, about 27 hours away.
        workManager.enqueueUniquePeriodicWork("CalendarWorker", ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequestBuilder<CalendarLogReminderWorker>(24, TimeUnit.HOURS).setInitialDelay(
                Duration.between(LocalDateTime.now(), LocalDateTime.now().plusDays(1).withHour(12))
            ).build()
        )

        // At 20:10 the first run is 07:10 tomorrow, 11 hours away, and then every 12 hours.
        workManager.enqueueUniquePeriodicWork("CalendarDoseWorker", ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequestBuilder<CalendarDoseReminderWorker>(12, TimeUnit.HOURS).setInitialDelay(
                Duration.between(LocalDateTime.now(), LocalDateTime.now().plusDays(1).withHour(7))
            ).build()
        )


        // Shows the stored logs before the server sync, which may be slow or fail.
        viewModelScope.launch{
            uiState.value = CalendarState(dailyLogs = preferences.orders)
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without a payment method id there is nothing to sync against.
                val payMethod= preferences.paymentMethod?: return@launch
                val id = payMethod.id?: return@launch

                val daily = doseRepository.api.getTrackingCalendar(id)
                val local = preferences.orders

                // A server list at least as long as the local one replaces it, keeping and
                // uploading the local logs equal to no server log. Otherwise, local logs equal to
                // no server log are uploaded, which means all of them when the server has none.
                if(daily.size >= local.size) {
                    val set = daily.toSet()
                    val res = local.filter { x -> !set.contains(x) }
                    res.forEach {
                        doseRepository.api.postTrackingCalendar(
                            DailyLogBody(it), id
                        )
                    }
                    // Example: server [A on day 1, B on day 2] and local [B2 on day 2, differing
                    // from B] give res [B2], which is uploaded and stored as [A, B2].
                    preferences.updateOrders(daily.filter { d -> res.none { it.date == d.date } } + res)
                } else {
                    val set = daily.toSet()
                    // In this branch the stored list is left as it is.
                    val res = if (set.isEmpty()) local else local.filter { x ->
                        !set.contains(x)
                    }
                    res.forEach {
                        doseRepository.api.postTrackingCalendar(
                            DailyLogBody(it), id
                        )
                    }
                }

                updateState(preferences.orders)
            } catch (e: Exception) {
                // On any failure the state keeps the local logs it was given at start.
                Logger2.logError(e)
            }
        }

    }

    /**
     * Example in the same year: a selected month 3 with today in month 5 is navigable, but today's
     * own month is navigable only when editable.
     */
    fun isNavigable(): Boolean {
        return (selectedDate.year == today.year && selectedDate.monthValue < today.monthValue) ||
               selectedDate.year < today.year ||
               editable
    }

    /**
     * An existing row is changed in place inside the job. Because log is that same object, the
     * later upload sends the updated doses. The function returns without waiting for the job.
     */
    suspend fun logADose(selectedDate: LocalDate, isAm:Boolean, taken: Boolean) {

        val fetched = preferences.orders
        val dateString = selectedDate.toString()
        val am = isAm && taken
        val pm = !isAm && taken

        val ogRow = fetched.find { x -> x.date == dateString }
        val exists = ogRow != null

        // A new row for isAm false and taken true gets amDose false, pmDose true and score 0.
        val log = ogRow ?: DailyLog(date = dateString, amDose = am, pmDose = pm, wellbeingScore = 0)


        var resultLogs = fetched
        val job = viewModelScope.launch(Dispatchers.IO) {
            val logs = if (exists) fetched.map { x ->
                if (x.date == dateString) {
                    if (isAm) {
                        x.amDose = taken
                    } else {
                        x.pmDose = taken
                    }
                }
                x
            } else {
                fetched
            }

            logs.toMutableList().apply {
                if (!exists) {
                    add(log)
                }
            }.also {
                resultLogs = it
                preferences.updateOrders(it)
            }
        }

        // This also runs if the job is cancelled, and then resultLogs is still the unchanged list.
        job.invokeOnCompletion {
            updateState(resultLogs)

            preferences.paymentMethod?.let { payment ->
                if (payment.id != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        logCalendarApi(log)
                    }
                }
            }
        }

    }

    /**
     * The JVM name avoids a clash with the generated setter of the selectedDate property.
     */
    @JvmName("selectDate")
    fun setSelectedDate(it: LocalDate) {
        // only today or a later date can be selected
        if (editable && it >= LocalDate.now()) {
            // Leaves the selectedDate field unchanged.
            uiState.value = uiState.value.copy(selectedDate = it)
        }
    }

    fun setBookingReference(s: String) {
        // Throws ClassCastException if the booking state is no longer Ready.
        bookingState.value = (bookingState.value as AppointmentsState.Ready).copy(note = s)
    }

    /** Sets the selected day's wellbeing score (0 clears it), stores it and sends it for a customer. */
    fun logDayWellbeing(score: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val date = uiState.value.selectedDate
            // The refs let wellbeingIndexJob fill in the new list and the entry. If logs stays
            // null, updateState keeps the current list.
            val logs = Ref.ObjectRef<List<DailyLog>>()
            val log = Ref.ObjectRef<DailyLog>()
            log.element = DailyLog(date = date.toString(), amDose = false, pmDose = false, wellbeingScore = score)
            wellbeingIndexJob(logs, this@CalendarViewModel, date, log, score)
            updateState(logs.element)
            if (preferences.paymentMethod?.id != null) logCalendarApi(log.element)
        }
    }

    fun updateState(list: List<DailyLog>?) {
        viewModelScope.launch {
            // A null list keeps the logs already shown and only refreshes the calendar date.
            uiState.value = uiState.value.copy(
                calendar = selectedDate,
                dailyLogs = list?: uiState.value.dailyLogs
            )
        }    }
}
