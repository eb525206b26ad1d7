/*
 * Puts a single VVirtualWalletCard module on the loyalty page and signs in customer 7001 by
 * writing the stored ids. It finds the card's button by walking the Compose semantics tree inside
 * each VirtualWalletModuleView, then runs the button's click action and checks the intent that was
 * started.
 */
package app.modules

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.model.Customer
import app.ui.widget.VirtualWalletModuleView
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 47's virtual wallet card on the loyalty tab: the customer's QR code and the button that saves the pass to the wallet. */
@RunWith(RobolectricTestRunner::class)
class VirtualWalletCardTest {
    /**
     * The config is written before the AppStart is created, so the app launches with this page.
     */
    private val start = run {
        useStubConfig {
            tabs("home" to "Home", "loyalty" to "Rewards")
            add("loyaltyPages", JsonParser.parseString("""[[{"moduleType": "VVirtualWalletCard", "attributes": {}}]]"""))
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        // Clearing the config after stopping the app keeps this page from carrying over into other
        // tests.
        clearStubConfig()
    }

    /**
     * Lists a node, then each of its descendants depth-first, built lazily so the search stops at
     * the first match.
     */
    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

    @Test
    fun theWalletCardShowsAndItsButtonOpensTheCustomersWalletPass() {
        val main = start.launch()
        main.shopifySharedPreferences.preferences.edit().putString("customerId", "7001").commit()
        main.vennSharedPreferences.setPaymentMethod(Customer(id = "7001"))
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Rewards" } }
        main.findViewById<View>(tab!!.navigationId).performClick()
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoyaltyFragment>().firstOrNull()?.view }!!
        // Each try requests layout and idles the main looper for 20 ms, since Compose lays out
        // only in its draw pass. It then searches only the Compose roots inside wallet module
        // views, so a clickable node elsewhere on the page is never chosen.
        val button = waitFor {
            views(page).forEach { it.requestLayout() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The unmerged tree is read so the button's own node, which carries the OnClick
            // action, is not folded into a parent node.
            views(page).filterIsInstance<VirtualWalletModuleView>().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
                .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }!!
        // The click action is called directly instead of sending a touch; the action is nullable,
        // hence the !!.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = start.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the path is checked, not the host; it ends with 7001, the signed-in customer's id.
        assertEquals("/wallet/7001", opened.data?.path)
    }
}
