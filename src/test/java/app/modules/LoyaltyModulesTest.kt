/*
 * Configures a loyalty tab whose single page holds three modules: a points summary with a
 * loyaltyLion link on its title, tier image links with a button text for each tier key, and a
 * rewards carousel. It signs in customer 7001 by writing the stored ids, opens the tab and checks
 * the texts shown. Finally it checks the web view that opens when the points are tapped.
 */
package app.modules

import android.os.Looper
import android.view.View
import app.model.Customer
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.android.ui.webview.WebViewActivity
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6's loyalty modules, on the page of the loyalty tab: the customer's points, their dashboard link and the link of their tier. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyModulesTest {
    /**
     * loyaltyPages is a list of pages, each a list of modules. The test expects the button text
     * stored under tier key "2" to be shown for this customer.
     */
    private val start = run {
        useStubConfig {
            tabs("home" to "Home", "loyalty" to "Rewards")
            add("loyaltyPages", JsonParser.parseString(
                """[[{"moduleType": "VLoyaltyPointsSummary", "attributes": {"pointsTitleLabel": {"text": "Your points", "hyperlinkStyle": {"links": [{"link": {"type": "loyaltyLion"}}]}}}},
                     {"moduleType": "VLoyaltyTierImageLinks", "attributes": {"tiers": {"1": {"button": {"text": "Bronze perks"}}, "2": {"button": {"text": "Silver perks"}}}}},
                     {"moduleType": "VLoyaltyRewardsCarousel", "attributes": {}}]]"""))
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun theLoyaltyPageShowsThePointsAndTheLinkOfTheCustomersTier() {
        val main = start.launch()
        // What signing in stores: alice (7001) has 620 points, past Silver's 500.
        main.shopifySharedPreferences.preferences.edit().putString("customerId", "7001").commit()
        // Both the customer id and the stored customer must be written; the page reads the
        // signed-in customer from them.
        main.vennSharedPreferences.setPaymentMethod(Customer(id = "7001"))
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Rewards" } }
        main.findViewById<View>(tab!!.navigationId).performClick()
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoyaltyFragment>().firstOrNull()?.view }!!
        // Compose lays out in its draw pass, which Robolectric doesn't run, so each try requests
        // layout on every view and idles the main looper for 20 ms before searching the semantics
        // nodes for the text.
        val shown = { text: String ->
            waitFor {
                views(page).forEach { it.requestLayout() }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                composeNodes(page, text).firstOrNull()
            }
        }
        assertNotNull(shown("Your points"))
        assertNotNull(shown("620"))
        // Only the text of the customer's own tier is asserted; "Bronze perks" is not checked
        // either way.
        assertNotNull(shown("Silver perks"))
        // With a loyaltyLion link on the title, the points open the loyalty dashboard in the web view.
        composeTap(page, "620")
        val opened = start.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        // The expected URL is the stub server's base URL plus the dashboard path, so the link
        // resolves against the server this test started.
        assertEquals(start.server.baseUrl() + "/loyalty-lion/dashboard", opened.getStringExtra("WEB_URL"))
    }
}
