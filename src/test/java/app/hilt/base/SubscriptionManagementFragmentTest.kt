package app.hilt.base

import android.os.Looper
import android.view.View
import android.widget.TextView
import account.ui.AccountMenuFragment
import app.calendar.TabType
import app.checkout3.WebViewFragment
import app.login.LoginFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.composeTap
import com.google.gson.JsonParser
import ui.account.AccountContainerFragment
import com.dorravex.android.ui.account.AccountActivity
import com.dorravex.android.ui.MainActivity
import productgrid.ProductListFragment2Test.Companion.shownNames
import app.model.Customer
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import host.Compose
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 48: the subscriptions tab shows a card for each of the signed-in customer's subscriptions, with its product;
 * the account hub's subscriptions row opens the customer's subscription portal in the app.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagementFragmentTest {
    private val start = run {
        useStubConfig {
            tabs("home" to "Home", "manageSubscription" to "Subscriptions", "account" to "Account")
            getAsJsonObject("screenConfigurations").addProperty("profile", "hypatia")
            add("accountMenu", JsonParser.parseString("""[{"title": "Profile", "links": [{"type": "manageSubscription", "title": "Manage subscriptions"}]}]"""))
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    /** The subscriptions tab of the customer [id] (null: signed out). */
    private fun tab(main: MainActivity, id: String?): View {
        id?.let { main.vennSharedPreferences.setPaymentMethod(Customer(id = it)) }
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Subscriptions" } }
        main.findViewById<View>(tab!!.navigationId).performClick()
        return waitFor { main.supportFragmentManager.fragments.filterIsInstance<SubscriptionManagementFragment>().firstOrNull()?.view }!!
    }

    /** Alice's subscriptions tab, once its cards are shown. */
    private fun subscriptionsTab(): View {
        // What signing in stores: alice (7001) subscribes to the coffee beans and the tea every month.
        val view = tab(start.launch(), "7001")
        assertNotNull(shown(view) { composeNodes(view, "House Coffee Beans").firstOrNull() })
        return view
    }

    /**
     * Compose lays out a changed screen in its draw pass, which Robolectric doesn't run: as a frame
     * on screen would, each wait lays the views out again.
     */
    private fun <T> shown(view: View, read: () -> T?): T? = waitFor {
        views(view).forEach { it.requestLayout() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        read()
    }

    @Test
    fun theSubscriptionsTabShowsTheCustomersSubscriptionWithItsProduct() {
        val view = subscriptionsTab()
        assertNotNull(composeNodes(view, "1 months").firstOrNull())
        // In the store's subscription theme: a label with no style is drawn at 0 sp.
        for (text in listOf("House Coffee Beans", "1 months", "Cancel Plan")) assertTrue(text, Compose.fontSize(view, text)!!.value > 0)
    }

    @Test
    fun cancelPlanOnACardCancelsThatCardsPlan() {
        val view = subscriptionsTab()
        composeTap(view, "Cancel Plan")
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        shown(dialog.window!!.decorView) { composeNodes(dialog.window!!.decorView, "Yes").firstOrNull() }
        composeTap(dialog.window!!.decorView, "Yes")
        // The coffee beans' plan is cancelled and its card goes; the tea's stays.
        assertNotNull(shown(view) {
            composeNodes(view, "Breakfast Tea").firstOrNull()?.takeIf { composeNodes(view, "House Coffee Beans").isEmpty() }
        })
    }

    @Test
    fun signedOutTheTabOffersToLogIn() {
        // The server refuses the list of no customer: the store's logged-out state links to the account screen.
        val view = tab(start.launch(), null)
        shown(view) { composeNodes(view, "Log in").firstOrNull() }
        composeTap(view, "Log in")
        assertEquals(AccountActivity::class.java.name, start.nextStarted()?.component?.className)
    }

    @Test
    fun withNoPlansTheTabLeadsToTheCoffee() {
        // bob (7002) subscribes to nothing: the store's empty state links to its coffee.
        val main = start.launch()
        val view = tab(main, "7002")
        shown(view) { composeNodes(view, "Shop coffee").firstOrNull() }
        composeTap(view, "Shop coffee")
        assertTrue(shownNames(main)!!.contains("House Coffee Beans"))
    }

    @Test
    fun theAccountsSubscriptionsRowOpensTheCustomersPortal() {
        val main = start.launch()
        main.findViewById<View>(waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }!!.navigationId).performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).text = "alice@example.com"
        login.requireView().findViewById<TextView>(R.id.passwordEditText).text = "password1"
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        val hub = waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<AccountContainerFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<AccountMenuFragment>()?.firstOrNull()?.takeIf { it.isResumed }
        }!!
        waitFor { composeNodes(hub.requireView(), "Manage subscriptions").firstOrNull() }
        composeTap(hub.requireView(), "Manage subscriptions")
        val portal = waitFor { main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull() }!!
        assertEquals(start.server.baseUrl() + "/portal/7001", portal.requireArguments().getString("WEB_URL"))
    }
}
