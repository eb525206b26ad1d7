/*
 * Drives the push notification screen inside the launched app: it opens the screen, toggles the
 * Offers switch and then the all switch, and checks the stored list and the messaging topic calls
 * after each. FirebaseMessaging.getInstance is mocked statically only inside the use block, so
 * every unsubscribe call lands on one mock whose calls the verifications count.
 */
package app.settings

import android.content.Context
import app.preferences.VennSharedPreferencesImpl
import app.home.HomeFragment
import com.google.firebase.messaging.FirebaseMessaging
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.never
import org.mockito.Mockito.times
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner

/**
 * Job 53: the push settings show the config's settings with their switches; turning one off is kept
 * and leaves its messaging topic; the all switch turns every setting, each topic with it.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theOffersSwitchIsTurnedOffKeptAndItsTopicLeft() {
        val main = start.launch()
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        // What the account screen's push notifications row calls.
        main.router.onPrevious()
        val root = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PushNotificationFragment>().firstOrNull() }!!.requireView()
        // The screen title is dropped, and waitFor retries until exactly the two setting labels
        // remain.
        assertEquals(listOf("All notifications", "Offers"), waitFor { Compose.texts(root).filter { it != "Push notifications" }.takeIf { it.size == 2 } })

        // Reads the same preferences file the app writes, so the stored switches can be checked
        // from here.
        val preferences = VennSharedPreferencesImpl(main.getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE))
        val messaging = mock(FirebaseMessaging::class.java)
        mockStatic(FirebaseMessaging::class.java).use { firebase ->
            firebase.`when`<FirebaseMessaging> { FirebaseMessaging.getInstance() }.thenReturn(messaging)
            assertTrue(Compose.toggle(root, 1))
            assertEquals(listOf(true, false), waitFor { preferences.notificationList.map { it.isEnable }.takeIf { it == listOf(true, false) } })
            verify(messaging).unsubscribeFromTopic("offers")
            // Turning off one topic leaves the all topic subscribed.
            verify(messaging, never()).unsubscribeFromTopic("all")

            assertTrue(Compose.toggle(root, 0))
            assertEquals(listOf(false, false), waitFor { preferences.notificationList.map { it.isEnable }.takeIf { it == listOf(false, false) } })
            verify(messaging).unsubscribeFromTopic("all")
            // Turning all off unsubscribes offers again, so offers reaches two calls in total and
            // all reaches one.
            verify(messaging, times(2)).unsubscribeFromTopic("offers")
        }
    }
}
