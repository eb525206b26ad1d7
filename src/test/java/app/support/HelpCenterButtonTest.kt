package app.support

import android.view.View
import app.home.HomeFragment
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Job 56: with Zendesk configured and no Intercom keys, the home tab's help button (the second in
 * the home's order of chat choices) opens the Zendesk help centre (a stand-in that notes the request).
 */
@RunWith(RobolectricTestRunner::class)
class HelpCenterButtonTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theHomeHelpButtonOpensTheHelpCentre() {
        val main = start.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        val help = home.requireView().findViewById<View>(R.id.textFloatingButton)
        assertEquals(View.VISIBLE, help.visibility)
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.floatingActionButton).visibility)

        assertTrue(help.performClick())
        assertTrue(ShadowLog.getLogsForTag("Zendesk").any { it.msg.startsWith("Help centre requested") })
    }
}
