/*
 * Starts the whole app through AppStart, sometimes after useStubConfig edits its config, and waits
 * for the home or account fragment. It then taps a button or row and checks what followed: a log
 * line under a tag, an Intent from nextStarted, or a visible ChatWindowView. Each test keeps its
 * AppStart in start, so the After method can stop it and clear the config edits whatever the
 * outcome.
 */
package app.support

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.calendar.TabType
import app.home.HomeFragment
import app.login.LoginFragment
import ui.account.AccountFragmentV2
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonParser
import com.livechatinc.inappchat.ChatWindowView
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
 * without Zendesk the third choice, a WhatsApp link, takes the floating button, and without either the
 * last, LiveChat, opens its chat window (a stand-in). The account hub's
 * contact rows open the store's contact links.
 */
@RunWith(RobolectricTestRunner::class)
class HelpCenterButtonTest {
    private var start: AppStart? = null

    @After
    fun stop() {
        // clearStubConfig runs after every test, so config edits made by one test do not reach the
        // next.
        start?.stop()
        clearStubConfig()
    }

    @Test
    fun theHomeHelpButtonOpensTheHelpCentre() {
        val main = AppStart().also { start = it }.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        val help = home.requireView().findViewById<View>(R.id.textFloatingButton)
        assertEquals(View.VISIBLE, help.visibility)
        // With the default config the text button is shown and the plain floating button hidden;
        // the next two tests expect the reverse.
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.floatingActionButton).visibility)

        assertTrue(help.performClick())
        // The click is proven only by a message logged under the "Zendesk" tag.
        assertTrue(ShadowLog.getLogsForTag("Zendesk").any { it.msg.startsWith("Help centre requested") })
    }

    @Test
    fun withoutZendeskTheHomeButtonOpensTheWhatsAppLink() {
        useStubConfig {
            // An empty zendeskUrl turns the help centre off, and the whatsappLink object gives the
            // floating button a url payload.
            addProperty("zendeskUrl", "")
            add("whatsappLink", JsonParser.parseString("""{"type": "url", "payload": "https://wa.me/441234567890"}"""))
        }
        val main = AppStart().also { start = it }.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.textFloatingButton).visibility)
        val chat = home.requireView().findViewById<View>(R.id.floatingActionButton)
        assertEquals(View.VISIBLE, chat.visibility)

        assertTrue(chat.performClick())
        // The link arrives as the WEB_URL extra of the next Intent the app starts.
        assertEquals("https://wa.me/441234567890", start!!.nextStarted()?.getStringExtra("WEB_URL"))
    }

    @Test
    fun withoutZendeskOrWhatsAppTheHomeButtonOpensLiveChat() {
        useStubConfig { addProperty("zendeskUrl", "") }
        val main = AppStart().also { start = it }.launch()
        // The start booted the chat through its stand-in.
        assertTrue(ShadowLog.getLogsForTag("ChannelIO").any { it.msg.startsWith("Channel button requested") })
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        val chat = home.requireView().findViewById<View>(R.id.floatingActionButton)
        assertEquals(View.VISIBLE, chat.visibility)

        assertTrue(chat.performClick())
        // The chat counts as opened once a visible ChatWindowView sits anywhere under the
        // activity's decor view.
        assertTrue(views(main.window.decorView).any { it is ChatWindowView && it.visibility == View.VISIBLE })
    }

    @Test
    fun theAccountHubsContactRowsOpenTheStoresLinks() {
        val main = AppStart().also { start = it }.launch()
        // The Account tab's navigation id comes from the tab bar model, and the view with that id
        // is clicked.
        main.findViewById<View>(waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }!!.navigationId).performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).text = "alice@example.com"
        login.requireView().findViewById<TextView>(R.id.passwordEditText).text = "password1"
        // The first view in the log-in button's subtree that has a click listener is clicked,
        // since the listener may sit on the button or on a child of it.
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        // The account hub is a child fragment, so the search goes through each top fragment's
        // child manager and waits until the hub is resumed.
        val hub = waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AccountFragmentV2>().firstOrNull()?.takeIf { it.isResumed } }!!

        fun tap(row: Int): Intent? {
            val text = waitFor { views(hub.requireView()).firstOrNull { it is TextView && it.text.toString() == main.getString(row) } }!!
            // The climb starts at the matching text and goes up the parents to the first view with
            // a click listener, the one that reacts to the row.
            generateSequence(text) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            return start!!.nextStarted()
        }
        // The email row starts ACTION_SENDTO with a mailto URI, and the phone row starts
        // ACTION_DIAL with a tel URI.
        assertEquals(Intent.ACTION_SENDTO to "mailto:help@example.com", tap(R.string.email)!!.let { it.action to it.dataString })
        assertEquals(Intent.ACTION_DIAL to "tel:+441234567890", tap(R.string.phone)!!.let { it.action to it.dataString })
    }
}
