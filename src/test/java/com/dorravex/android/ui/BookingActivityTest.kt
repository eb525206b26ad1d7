/*
 * Tests for the booking screen that opens from the appointments link. Each test launches the main
 * activity through AppStart with that link, and may write a customer into the shop preferences. It
 * then takes the intent the main activity started and builds BookingActivity from it. Checks read
 * Compose text nodes under the window's decor view and tap them by their text, polling with
 * waitFor until the list or form has drawn. The booking test also reads the stub server's
 * appointments endpoint directly, to see what was stored.
 */
package com.dorravex.android.ui

import android.os.Looper
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 54: the appointments link (shopapp://appointments) opens the booking screen on the signed-in
 * customer's appointments from the stub; a new one is booked there.
 */
@RunWith(RobolectricTestRunner::class)
class BookingActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /**
     * The customer is written with commit() after the main activity is launched but before
     * BookingActivity is built. The booking screen's own loading is what sees it; with signedIn
     * false nothing is written.
     */
    private fun openAppointments(signedIn: Boolean = true): BookingActivity {
        val main = start.launch("shopapp://appointments")
        if (signedIn) main.shopifySharedPreferences.preferences.edit()
            .putString("customerId", "7001").putString("username", "alice@example.com").commit()
        val intent = start.nextStarted()
        // Fails at once if the link started any other activity, before a wrong screen could be
        // built from the intent.
        assertEquals(BookingActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(BookingActivity::class.java, intent).setup().get()
    }

    private fun appointments(): String {
        // Reads the stored appointments straight from the server with the same customer id header,
        // bypassing the app's parsing, so a raw JSON fragment can be matched.
        val get = URL(start.server.baseUrl() + "/shopify/appointments").openConnection() as HttpURLConnection
        get.setRequestProperty("Authorization", "Bearer test")
        get.setRequestProperty("customerId", "7001")
        return get.inputStream.bufferedReader().readText()
    }

    @Test
    fun theCustomersAppointmentsAreListedAndANewOneIsBooked() {
        val booking = openAppointments()
        val root = booking.window.decorView
        // takeIf returns null until exactly two duration rows are present, so waitFor keeps
        // polling while the list is empty or half drawn.
        val listed = waitFor { Compose.texts(root).filter { it.endsWith(" MIN") }.takeIf { it.size == 2 } }
        // Compared as a set so the rows' order does not matter; each row is the studio, a line
        // break, then date, time and duration joined by a separator character.
        assertEquals(setOf("Covent Garden Studio \n2027-01-10 \u30fb 10:00 \u30fb 30 MIN", "Manchester Studio \n2024-03-02 \u30fb 15:00 \u30fb 45 MIN"), listed?.toSet())

        assertTrue(Compose.tap(root, "BOOK NEW APPOINTMENT"))
        // The date label is made by the screen's own formatDate, so the tap matches whatever
        // format it shows; the same date appears in ISO form in the expected JSON.
        val tomorrow = LocalDate.now().plusDays(1)
        waitFor { Compose.texts(root).firstOrNull { it == "REQUEST APPOINTMENT" } }
        for (choice in listOf("Manchester Studio", booking.formatDate(tomorrow), "AFTERNOON", "45 MIN")) {
            assertTrue(choice, Compose.tap(root, choice))
            // Idling the main looper after each tap lets the work that tap posted run before the
            // next choice is looked up.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(Compose.tap(root, "REQUEST APPOINTMENT"))

        // The thank-you string only appears once the request has gone through, so the checks below
        // see the final screen.
        waitFor { Compose.texts(root).firstOrNull { it == booking.getString(R.string.thank_you) } }
        assertTrue(Compose.texts(root).containsAll(listOf("Manchester Studio", "45 Minutes")))
        // The stub gave the first free afternoon time at that studio on that day.
        assertTrue(appointments().contains("""{"locationId":"loc-2","locationName":"Manchester Studio","date":"$tomorrow","time":"14:00","duration":"45","type":"IN STORE"}"""))
    }

    @Test
    fun signedOutTheListStopsLoadingEmptyAndStillOffersABooking() {
        // Without a customer id the list finishes loading empty, and the book button is still
        // shown.
        val root = openAppointments(signedIn = false).window.decorView
        assertNotNull(waitFor { Compose.texts(root).firstOrNull { it == "BOOK NEW APPOINTMENT" } })
        assertEquals(emptyList<String>(), Compose.texts(root).filter { it.endsWith(" MIN") })
    }

    @Test
    fun requestingWithoutAStoreAsksForASelection() {
        val booking = openAppointments()
        val root = booking.window.decorView
        waitFor { Compose.texts(root).firstOrNull { it == "BOOK NEW APPOINTMENT" } }
        assertTrue(Compose.tap(root, "BOOK NEW APPOINTMENT"))
        waitFor { Compose.texts(root).firstOrNull { it == "REQUEST APPOINTMENT" } }
        // Only a time of day is chosen and no studio, so requesting shows the make_a_selection
        // toast instead of booking.
        assertTrue(Compose.tap(root, "AFTERNOON"))
        assertTrue(Compose.tap(root, "REQUEST APPOINTMENT"))
        assertEquals(booking.getString(R.string.make_a_selection), ShadowToast.getTextOfLatestToast())
    }
}
