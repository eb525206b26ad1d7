/*
 * Checks the Account tab: which hub AccountContainerFragment shows after login (AccountFragmentV2,
 * AccountFragment or AccountMenuFragment, depending on config and store), and its log-out,
 * account-deletion, row navigation, seller menu and back behaviour. Most tests enter through
 * logInAndOpenHub. It edits the stub config, builds AppStart, optionally overrides the store,
 * fills in and submits the login form, and waits for the resumed container. customerStatus asks
 * the stub server directly whether a customer still exists, so deletion can be checked outside the
 * app.
 */
package ui.account

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.recyclerview.widget.RecyclerView
import app.account.AddressesFragment
import app.calendar.TabType
import app.home.HomeFragment
import app.productgrid.ProductListAdapter
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListItem
import app.login.LoginFragment
import app.settings.PushNotificationFragment
import com.dorravex.android.ui.webview.WebViewActivity
import currency.picker.CurrencyPickerFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonObject
import host.AppStart
import host.Compose
import host.AppStart.Companion.waitFor
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 40, 49 and 50: signed in, the Account tab shows the account hub of the configured profile
 * screen, which logs out back to the login, deletes the customer on the stub and logs out, or
 * opens an approved seller's own menu, whose row lists the seller's own products.
 */
@RunWith(RobolectricTestRunner::class)
class AccountContainerFragmentTest {
    /**
     * Each test assigns this itself, some only after editing the config. If a test fails before
     * assigning it, stop throws.
     */
    private lateinit var start: AppStart

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    /** Opens the Account tab of [store] (the default store for none) and logs in there as [email]; gives the hub that replaces the login. */
    private fun logInAndOpenHub(email: String, password: String, store: String? = null, edit: JsonObject.() -> Unit = {}): Pair<MainActivity, AccountContainerFragment> {
        // The config edit must precede AppStart so that the launched app reads it.
        useStubConfig(edit)
        start = AppStart()
        // As the settings' store picker leaves it for the restart.
        store?.let { start.app.getSharedPreferences("LOCALE_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putString("storeKeyOverride", it).commit() }
        val main = start.launch()
        // Polls until the tab bar has built its Account tab.
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        // Waiting for a resumed LoginFragment ensures the form is on screen before the fields are
        // filled.
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).text = email
        login.requireView().findViewById<TextView>(R.id.passwordEditText).text = password
        // The click listener may sit on the button or a child view, so the first view under it
        // that has one is clicked.
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        // Polls until the preferences hold a paymentMethod, taken as the login having finished.
        // The web-page test later uses its id as the customerId.
        waitFor { main.vennSharedPreferences.paymentMethod }
        // The container is looked up only after login, when it has replaced the login screen.
        return main to waitFor { main.supportFragmentManager.fragments.filterIsInstance<AccountContainerFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
    }

    private fun customerStatus(id: String): Int {
        // A direct GET to the stub server. The response code is 200 while the customer exists and
        // 401 after deletion.
        val get = URL(start.server.baseUrl() + "/customer").openConnection() as HttpURLConnection
        get.setRequestProperty("Authorization", "Bearer test")
        // The customerId header selects which customer the stub checks.
        get.setRequestProperty("customerId", id)
        return get.responseCode
    }

    @Test
    fun signedOutTheTabsLoginStandsInPlaceOfTheLastTabSoBackClosesTheApp() {
        start = AppStart()
        val main = start.launch()
        // Waits for the home screen so the tab switch happens on a started app.
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }
        main.findViewById<View>(waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }!!.navigationId).performClick()
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // With the login standing in place of the last tab, a single back press finishes the
        // activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theHubLogsOutToTheLogin() {
        val (main, container) = logInAndOpenHub("alice@example.com", "password1")
        // The store's config sets profileV2: the hub with its rows.
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<AccountFragmentV2>().firstOrNull()?.takeIf { it.isResumed } }!!
        val logOut = views(hub.requireView()).first { it is TextView && it.text.toString() == main.getString(R.string.log_out) }
        // Walks up from the "log out" text to the first ancestor that takes clicks, which is the
        // row itself.
        generateSequence(logOut) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } })
        // Logging out must leave no selection active in the preferences.
        assertFalse(main.shopifySharedPreferences.isSelectionActive())
    }

    @Test
    fun backPopsARowsScreenToTheHubAndOnTheHubClosesTheAppWithTheHubShown() {
        val (main, container) = logInAndOpenHub("alice@example.com", "password1")
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<AccountFragmentV2>().firstOrNull()?.takeIf { it.isResumed } }!!
        val row = waitFor { views(hub.requireView()).firstOrNull { it is TextView && it.text.toString() == main.getString(R.string.addresses) } }!!
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val addresses = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AddressesFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        main.onBackPressedDispatcher.onBackPressed()
        // Polls until the addresses screen is removed and the container is resumed again.
        assertNotNull(waitFor { container.takeIf { !addresses.isAdded && it.isResumed } })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
        // The hub stays the fragment in the main container even while the activity finishes.
        assertEquals(container, main.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
    }

    @Test
    fun withoutProfileV2TheClassicHubLogsOut() {
        val (main, container) = logInAndOpenHub("alice@example.com", "password1") { addProperty("profileV2", false) }
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<AccountFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        views(hub.requireView().findViewById(R.id.logoutButton)).first { it.hasOnClickListeners() }.performClick()
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } })
        assertFalse(main.shopifySharedPreferences.isSelectionActive())
    }

    @Test
    fun theHypatiaHubDeletesTheAccountOnceConfirmedAndLogsOut() {
        // The stub's second store serves the hub with the log-out and delete rows.
        val (main, container) = logInAndOpenHub("alice@example.com", "password1", "demo-store-us")
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<account.ui.AccountMenuFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        // The delete row is at the end of the list: scrolled to, as a person would.
        val list = waitFor { views(hub.requireView()).filterIsInstance<ViewRootForTest>().firstOrNull()?.semanticsOwner?.getAllSemanticsNodes(false)?.firstOrNull { SemanticsActions.ScrollBy in it.config } }!!
        // A 10000-pixel scroll reaches the end of the list, where the delete row is.
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10000f)
        // A positive font size shows the delete row was laid out. The fallback of 0 makes a
        // missing row fail the assertion.
        assertTrue((waitFor { Compose.fontSize(hub.requireView(), main.getString(R.string.delete_account)) }?.value ?: 0f) > 0)
        composeTap(hub.requireView(), main.getString(R.string.delete_account))
        // Nothing is deleted until the dialog is confirmed.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        // The customer still exists while the dialog is open.
        assertEquals(200, customerStatus("7001"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } })
        // After confirming, 7001 is gone, while 7002, another customer, still answers 200.
        assertEquals(401, customerStatus("7001"))
        assertFalse(main.shopifySharedPreferences.isSelectionActive())
        assertEquals(200, customerStatus("7002"))
        // The login stands in place of the hub: back closes the app rather than showing the hub signed out.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theHypatiaHubsConfiguredNotificationsRowOpensThePushSettings() {
        val (main, container) = logInAndOpenHub("alice@example.com", "password1") {
            // The "hypatia" profile makes the default store show AccountMenuFragment as its hub.
            add("screenConfigurations", JsonObject().apply { addProperty("profile", "hypatia") })
            // A custom menu section whose single link opens the notification settings.
            add("accountMenu", com.google.gson.JsonParser.parseString(
                """[{"title": "Preferences", "links": [{"type": "notificationSettings", "title": "Notifications"}]}]"""))
        }
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<account.ui.AccountMenuFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        assertNotNull(waitFor { composeNodes(hub.requireView(), "Notifications").firstOrNull() })
        composeTap(hub.requireView(), "Notifications")
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<PushNotificationFragment>().firstOrNull()?.takeIf { it.isResumed } })
    }

    @Test
    fun theHypatiaHubWithATitleGreetsTheCustomerByName() {
        val (main, container) = logInAndOpenHub("bob@example.com", "password2") {
            add("screenConfigurations", JsonObject().apply { addProperty("profile", "hypatia") })
            // An empty title in the profile theme makes the hub show the greeting with the
            // customer's first name.
            getAsJsonObject("theme").add("profileTheme", com.google.gson.JsonParser.parseString("""{"hypatia": {"title": {}}}"""))
        }
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<account.ui.AccountMenuFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        assertNotNull(waitFor { composeNodes(hub.requireView(), main.getString(R.string.hi_name, "Bob")).firstOrNull() })
    }

    @Test
    fun theHypatiaHubsAddressRowTakesTheConfiguredTitleAndOpensTheAddresses() {
        val (main, container) = logInAndOpenHub("alice@example.com", "password1") {
            add("screenConfigurations", JsonObject().apply { addProperty("profile", "hypatia") })
            // The configured navigation-bar title replaces the row's default label.
            getAsJsonObject("theme").add("addressesTheme", com.google.gson.JsonParser.parseString("""{"hypatia": {"navigationBar": {"title": {"text": "Address book"}}}}"""))
        }
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<account.ui.AccountMenuFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        assertNotNull(waitFor { composeNodes(hub.requireView(), "Address book").firstOrNull() })
        composeTap(hub.requireView(), "Address book")
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<AddressesFragment>().firstOrNull()?.takeIf { it.isResumed } })
    }

    /** Scrolls the hypatia hub's list down, as a person would, until a row shows [text]. */
    private fun scrollTo(hub: View, text: String) = waitFor {
        // Each miss scrolls the first scrollable node down by 200 pixels and returns null, so
        // waitFor retries until the row appears or waitFor gives up.
        composeNodes(hub, text).firstOrNull() ?: null.also {
            composeNodes(hub).firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f)
        }
    }

    @Test
    fun theHypatiaHubsCurrencyRowOpensTheCurrencyPicker() {
        val (main, container) = logInAndOpenHub("alice@example.com", "password1") {
            add("screenConfigurations", JsonObject().apply { addProperty("profile", "hypatia") })
        }
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<account.ui.AccountMenuFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        // The store's pricing options give the Settings section its Currency row.
        assertNotNull(scrollTo(hub.requireView(), main.getString(R.string.currency)))
        // The row is tapped only after scrollTo has brought it into the tree.
        composeTap(hub.requireView(), main.getString(R.string.currency))
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<CurrencyPickerFragment>().firstOrNull()?.takeIf { it.isResumed } })
    }

    @Test
    fun theHypatiaHubsWebPageRowOpensThePageForTheCustomer() {
        val (main, container) = logInAndOpenHub("alice@example.com", "password1") {
            add("screenConfigurations", JsonObject().apply { addProperty("profile", "hypatia") })
            add("accountMenu", com.google.gson.JsonParser.parseString(
                """[{"title": "Perks", "links": [{"type": "nativeWebPage", "title": "Rewards", "payload": "https://shop.example/rewards"}]}]"""))
        }
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<account.ui.AccountMenuFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        assertNotNull(waitFor { composeNodes(hub.requireView(), "Rewards").firstOrNull() })
        composeTap(hub.requireView(), "Rewards")
        val page = start.nextStarted()
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)
        // The page opens with the customer's id appended as a customerId query parameter.
        assertEquals("https://shop.example/rewards?customerId=" + main.vennSharedPreferences.paymentMethod?.id, page?.getStringExtra("WEB_URL"))
    }

    @Test
    fun anApprovedSellerOpensTheSellerMenuAloneAndItsListings() {
        val (main, container) = logInAndOpenHub("bob@example.com", "password2", "demo-store-us")
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<account.ui.AccountMenuFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        assertNotNull(waitFor { composeNodes(hub.requireView(), main.getString(R.string.seller_account)).firstOrNull() })
        composeTap(hub.requireView(), main.getString(R.string.seller_account))
        // The seller menu is a separate AccountMenuFragment with isSellerAccount set, and it is
        // looked for in the activity's fragment manager.
        val seller = waitFor { main.supportFragmentManager.fragments.filterIsInstance<account.ui.AccountMenuFragment>().firstOrNull { it.isSellerAccount && it.isResumed } }!!
        assertNotNull(waitFor { composeNodes(seller.requireView(), "My listings").firstOrNull() })
        // The seller menu has no addresses row.
        assertEquals(emptyList<Any>(), composeNodes(seller.requireView(), main.getString(R.string.addresses)))
        // Its row opens the seller's own listings: bob sells only the watch.
        composeTap(seller.requireView(), "My listings")
        val list = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull()?.view }!!
        // Polls until the opened list is non-empty. It must then hold exactly bob's one product.
        assertEquals(listOf("Vintage Watch"), waitFor {
            (list.findViewById<RecyclerView>(R.id.fragment_product_list_list).adapter as ProductListAdapter?)?.currentList?.takeIf { it.isNotEmpty() }
                ?.map { (it as ProductListItem.ProductRow).productRow.product.productName }
        })
    }
}
