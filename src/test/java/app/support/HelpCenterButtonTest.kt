package app.support

import android.view.View
import app.home.HomeFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.google.gson.JsonParser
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
 * the home's order of chat choices) opens the Zendesk help centre (a stand-in that notes the request);
 * without Zendesk the third choice, a WhatsApp link, takes the floating button.
 */
@RunWith(RobolectricTestRunner::class)
class HelpCenterButtonTest {
    private var start: AppStart? = null

    @After
    fun stop() {
        start?.stop()
        clearStubConfig()
    }

    @Test
    fun theHomeHelpButtonOpensTheHelpCentre() {
        val main = AppStart().also { start = it }.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        val help = home.requireView().findViewById<View>(R.id.textFloatingButton)
        assertEquals(View.VISIBLE, help.visibility)
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.floatingActionButton).visibility)

        assertTrue(help.performClick())
        assertTrue(ShadowLog.getLogsForTag("Zendesk").any { it.msg.startsWith("Help centre requested") })
    }

    @Test
    fun withoutZendeskTheHomeButtonOpensTheWhatsAppLink() {
        useStubConfig {
            addProperty("zendeskUrl", "")
            add("whatsappLink", JsonParser.parseString("""{"type": "url", "payload": "https://wa.me/441234567890"}"""))
        }
        val main = AppStart().also { start = it }.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.textFloatingButton).visibility)
        val chat = home.requireView().findViewById<View>(R.id.floatingActionButton)
        assertEquals(View.VISIBLE, chat.visibility)

        assertTrue(chat.performClick())
        assertEquals("https://wa.me/441234567890", start!!.nextStarted()?.getStringExtra("WEB_URL"))
    }
}
