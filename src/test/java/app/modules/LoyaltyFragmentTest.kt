package app.modules

import android.os.Looper
import android.view.View
import app.model.Customer
import app.ui.widget.LoyaltyPointsModuleView
import com.dorravex.android.ui.MainActivity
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 47: the loyalty tab shows the signed-in customer's tier, which the stub works out from their points, and the points. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyFragmentTest {
    private val start = run {
        useStubConfig { tabs("home" to "Home", "loyalty" to "Rewards", "account" to "Account") }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    private fun openRewards(main: MainActivity): View {
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Rewards" } }
        main.findViewById<View>(tab!!.navigationId).performClick()
        return waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoyaltyFragment>().firstOrNull()?.view }!!
    }

    /**
     * Compose lays out a changed screen in its draw pass, which Robolectric doesn't run: as a frame on
     * screen would, each wait lays the views out again before looking for [text].
     */
    private fun shown(view: View, text: String) = waitFor {
        views(view).forEach { it.requestLayout() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        composeNodes(view, text).firstOrNull()
    }

    @Test
    fun theRewardsTabShowsTheCustomersTier() {
        val main = start.launch()
        // What signing in stores: alice (7001) has 620 points, past Silver's 500.
        main.shopifySharedPreferences.preferences.edit().putString("customerId", "7001").commit()
        main.vennSharedPreferences.setPaymentMethod(Customer(id = "7001"))
        val view = openRewards(main)
        assertNotNull(shown(view, "Silver"))
        assertNotNull(composeNodes(view, "Welcome back").firstOrNull())
        // The points summary module shows the same customer's points.
        assertNotNull(shown(view, "620"))
        // Each in its module's label style: a label with no style is drawn at 0 sp.
        for (text in listOf("Welcome back", "Silver", "620")) assertTrue(text, Compose.fontSize(view, text)!!.value > 0)
        // One reward of 500 points: the count stays singular.
        assertNotNull(shown(view, "You have 1 free coffee to use"))
    }

    @Test
    fun theRewardsTabCountsTheCustomersFreeCoffees() {
        val main = start.launch()
        // bob (7002) has 1040 points: two rewards of 500.
        main.shopifySharedPreferences.preferences.edit().putString("customerId", "7002").commit()
        main.vennSharedPreferences.setPaymentMethod(Customer(id = "7002"))
        val view = openRewards(main)
        assertNotNull(shown(view, "You have 2 free coffees to use"))
        assertTrue(Compose.fontSize(view, "You have 2 free coffees to use")!!.value > 0)
        // The rate of the customer's tier (Silver: 2 points per £1), not the built-in text.
        assertNotNull(shown(view, "2 points per £1 spent"))
        // The count stands inside the points module, whose view cuts off what lies below its height.
        val module = views(view).filterIsInstance<LoyaltyPointsModuleView>().single()
        val top = IntArray(2).also { module.getLocationInWindow(it) }[1]
        assertTrue(composeNodes(view, "You have 2 free coffees to use").single().boundsInWindow.bottom <= top + module.height)
    }

    @Test
    fun withNoSignedInCustomerTheTabSaysSomethingWentWrong() {
        assertNotNull(shown(openRewards(start.launch()), "Something went wrong"))
    }
}
