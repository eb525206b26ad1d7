package app.hilt.base

import android.os.Looper
import android.view.View
import app.model.Customer
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 48: the subscriptions tab shows a card for each of the signed-in customer's subscriptions, with its product. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagementFragmentTest {
    private val start = run {
        useStubConfig { tabs("home" to "Home", "manageSubscription" to "Subscriptions", "account" to "Account") }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun theSubscriptionsTabShowsTheCustomersSubscriptionWithItsProduct() {
        val main = start.launch()
        // What signing in stores: alice (7001) subscribes to the coffee beans every month.
        main.vennSharedPreferences.setPaymentMethod(Customer(id = "7001"))
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Subscriptions" } }
        main.findViewById<View>(tab!!.navigationId).performClick()
        val view = waitFor { main.supportFragmentManager.fragments.filterIsInstance<SubscriptionManagementFragment>().firstOrNull()?.view }!!
        // Compose lays out the loaded list in its draw pass, which Robolectric doesn't run: as a
        // frame on screen would, each wait lays the views out again.
        val card = waitFor {
            views(view).forEach { it.requestLayout() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            composeNodes(view, "House Coffee Beans").firstOrNull()
        }
        assertNotNull(card)
        assertNotNull(composeNodes(view, "1 months").firstOrNull())
    }
}
