package app.settings

import android.content.Context
import app.preferences.VennSharedPreferencesImpl
import app.home.HomeFragment
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 53: the push settings show the config's settings with their switches; turning one off is kept. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theOffersSwitchIsTurnedOffAndKept() {
        val main = start.launch()
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        // What the account screen's push notifications row calls.
        main.router.onPrevious()
        val root = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PushNotificationFragment>().firstOrNull() }!!.requireView()
        assertEquals(listOf("All notifications", "Offers"), waitFor { Compose.texts(root).filter { it != "Push notifications" }.takeIf { it.size == 2 } })

        assertTrue(Compose.toggle(root, 1))
        val preferences = VennSharedPreferencesImpl(main.getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE))
        assertEquals(listOf(true, false), waitFor { preferences.notificationList.map { it.isEnable }.takeIf { it == listOf(true, false) } })
    }
}
