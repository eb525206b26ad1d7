/*
 * Tests CalendarViewModel's dose calendar and appointment booking against a stub server, through
 * the app's own REST client. The server starts when the test instance is built. Its base url is
 * put in the ApiHost system property before the client field is built with the app's header and
 * auth interceptors. Signing in stores a Customer in the real shared preferences and stubs the
 * mocked session's selection key. The model's work and its uploads finish later than the calls
 * that start them, so the checks poll a local waitFor that keeps idling the main looper.
 */
package com.dorravex.android.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.calendar.AppointmentsState
import app.calendar.MoodRating
import app.calendar.makeAppointmentJob
import app.di.StoreKeyProvider
import app.headers.HeaderInterceptor
import app.model.Customer
import app.model.DailyLog
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.LocalePreferences
import app.preferences.ShopifySessionStore
import app.preferences.VennSharedPreferencesImpl
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.VennConfig
import java.time.LocalDate
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.`when`
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The dose calendar and the booking jobs of CalendarViewModel, against the stub server, with the
 * app's own REST client and headers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarViewModelTest {
    /**
     * Property initializers run in order, so the server and the ApiHost property are set before
     * the client below is built.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = VennSharedPreferencesImpl(context.getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE))
    /**
     * Until signIn stubs it, the mock's getSelectionKey returns null, which the tests use as the
     * guest case.
     */
    private val session = mock(ShopifySessionStore::class.java)
    /**
     * Both loads return the same fixed token, so the auth interceptor has one whichever it reads.
     */
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }
    private val locale = LocalePreferences(context)
    private val client = VennEndpointClient(
        NetworkProviders.retrofit(
            NetworkProviders.okHttpClient(
                HeaderInterceptor(locale, session, preferences, StoreKeyProvider(context, locale)),
                ApiAuthNetworkInterceptor(tokens),
            ),
            "https://api.store-platform.example",
        ),
    )

    /**
     * WorkManager.initialize throws if it was already initialized in this process, so it is only
     * called when it is not yet set up.
     */
    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun stop() {
        // The property is cleared so a later test does not reach this server's stopped url.
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    private fun signIn(id: String) {
        preferences.setPaymentMethod(Customer(id = id))
        `when`(session.getSelectionKey()).thenReturn(id)
    }

    /**
     * Each call makes a fresh model, whose start-up load runs against the current preferences and
     * sign-in.
     */
    private fun viewModel() = CalendarViewModel(context, preferences, mock(VennConfig::class.java), client)

    /**
     * Polls for up to 30 seconds: it idles the main looper, then sleeps 20 ms so background
     * threads can progress, and the final assert fails if the condition still does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun aLoggedDoseIsStoredShownAndReadBackFromTheServer() {
        // Signed in once the model's start-up sync (skipped for a guest) has ended, so it can't race the log.
        val model = viewModel()
        // The scope's Job children are the coroutines launched in it; none left means every
        // start-up launch has ended.
        waitFor { model.viewModelScope.coroutineContext.job.children.none() }
        signIn("7002")
        val today = LocalDate.now()
        // logADose is a suspend function, so it is run to completion here before the checks begin.
        runBlocking { model.logADose(today, isAm = true, taken = true) }

        waitFor { model.uiState.value.dailyLogs.any { it.date == today.toString() } }
        assertEquals(listOf(DailyLog(today.toString(), amDose = true, pmDose = false, wellbeingScore = 0)), preferences.orders)
        // The server's calendar must equal the local list, row for row, once the upload has
        // landed.
        waitFor { runBlocking { client.api.getTrackingCalendar("7002") } == preferences.orders }

        // A second dose on the same day changes that day's row instead of adding one.
        runBlocking { model.logADose(today, isAm = false, taken = true) }
        waitFor { preferences.orders.singleOrNull()?.pmDose == true }
        waitFor { runBlocking { client.api.getTrackingCalendar("7002") }.single().let { it.amDose && it.pmDose } }
    }

    @Test
    fun theServerCalendarReplacesAShorterLocalOne() {
        signIn("7001")
        val model = viewModel()
        waitFor { model.uiState.value.dailyLogs.map { it.date } == listOf("2026-12-15") }
        assertEquals(4, preferences.orders.single().wellbeingScore)
    }

    @Test
    fun aLocalLogThatTheServerLacksIsKeptAndUploadedBesideAServerCalendarAsLong() {
        signIn("7001")
        val offline = DailyLog("2026-12-14", amDose = true, pmDose = false, wellbeingScore = 0)
        // The offline log is written before the model exists, so it is already local when the
        // start-up sync merges.
        runBlocking { preferences.updateOrders(listOf(offline)) }
        val model = viewModel()
        // After the merge the server's day comes first and the local-only day follows it.
        waitFor { model.uiState.value.dailyLogs.map { it.date } == listOf("2026-12-15", "2026-12-14") }
        // The upload keeps the offline row as it was, with no change to its doses or score.
        assertEquals(offline, runBlocking { client.api.getTrackingCalendar("7001") }.single { it.date == offline.date })
    }

    @Test
    fun anAppointmentIsBookedAndATakenSlotRefused() {
        signIn("7002")
        val model = viewModel()
        // Three days ahead keeps the date in the future on any day the test runs.
        val day = LocalDate.now().plusDays(3)
        // The model is made editable and given a date and note before booking, since
        // makeAppointmentJob reads them from the model.
        model.editable = true
        model.setSelectedDate(day)
        model.setBookingReference("window seat")

        runBlocking { makeAppointmentJob(model, "14:00", "45", "loc-2", "Styling") }
        // A successful booking leaves the state at EmptyState; the server then holds exactly one
        // appointment, dated on the selected day.
        assertEquals(AppointmentsState.EmptyState, model.bookingState.value)
        val booked = runBlocking { client.api.getAppointments() }.body()!!.appointments.single()
        assertEquals(listOf("loc-2", day.toString(), "14:00", "45", "Styling"), listOf(booked.locationId, booked.date, booked.time, booked.duration, booked.type))

        // The same slot again is refused; the screen stays ready to pick another.
        model.bookingState.value = AppointmentsState.Ready(loading = true, note = "window seat")
        runBlocking { makeAppointmentJob(model, "14:00", "45", "loc-2", "Styling") }
        // The refused request only turns loading off and keeps the note.
        assertEquals(AppointmentsState.Ready(loading = false, note = "window seat"), model.bookingState.value)
    }

    @Test
    fun aWellbeingScoreIsSetOnTheSelectedDayAndCleared() {
        val model = viewModel()
        waitFor { model.viewModelScope.coroutineContext.job.children.none() }
        signIn("7002")
        // The score goes on the model's default selected day, read here so the stored row's date
        // can be matched.
        val day = model.uiState.value.selectedDate.toString()
        model.logDayWellbeing(MoodRating.BETTER.ordinal)
        waitFor { preferences.orders.singleOrNull()?.wellbeingScore == MoodRating.BETTER.ordinal }
        waitFor { model.uiState.value.dailyLogs.singleOrNull()?.date == day }
        waitFor { runBlocking { client.api.getTrackingCalendar("7002") }.singleOrNull()?.wellbeingScore == MoodRating.BETTER.ordinal }

        // The same day again changes its row; a score of 0 clears it.
        model.logDayWellbeing(0)
        waitFor { preferences.orders.single().wellbeingScore == 0 }
    }
}
