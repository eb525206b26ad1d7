package app.orders2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelProvider
import app.calendar.TabType
import app.orders.OrdersState
import app.login.LoginFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.presentation.orders.OrdersViewModel
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.math.abs
import ui.account.AccountFragmentV2

/**
 * Job 43: signed in, the hub's Orders row lists the customer's orders from the stub, processing
 * before completed, and an order's View order opens its screen with the order's details.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersFragmentTest {
    private lateinit var start: AppStart

    @After
    fun stop() = start.stop()

    private fun logInAndOpenOrders(email: String, password: String): Pair<MainActivity, OrdersFragment> {
        start = AppStart()
        val main = start.launch()
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).text = email
        login.requireView().findViewById<TextView>(R.id.passwordEditText).text = password
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        waitFor { main.vennSharedPreferences.paymentMethod }
        val hub = waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AccountFragmentV2>().firstOrNull()?.takeIf { it.isResumed } }!!
        val row = views(hub.requireView()).first { it is TextView && it.text.toString() == main.getString(R.string.orders) }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return main to waitFor { main.supportFragmentManager.fragments.filterIsInstance<OrdersFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
    }

    /** The screen's texts once [until] holds (or the last ones seen): each wait lays the views out again, as a frame would. */
    private fun texts(view: View, until: (List<String>) -> Boolean): List<String> {
        waitFor {
            views(view).forEach { it.requestLayout() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Compose.texts(view).takeIf(until)
        }
        return Compose.texts(view)
    }

    /** The Compose texts under [view] that are drawn at no size (their theme gives the label none). */
    private fun unreadable(view: View): List<String> = composeNodes(view).filter { node ->
        val layout = mutableListOf<TextLayoutResult>()
        node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layout)
        layout.any { it.layoutInput.style.fontSize.value <= 0f }
    }.map { it.config[SemanticsProperties.Text].joinToString() }.toList()

    @Test
    fun theOrdersListOpensAnOrdersDetail() {
        val (main, orders) = logInAndOpenOrders("alice@example.com", "password1")
        // Alice's unfulfilled 1002 (Processing) comes before her fulfilled 1001 (Completed).
        val list = texts(orders.requireView()) { it.contains("Order 1001") }
        assertTrue("$list ${ViewModelProvider(orders)[OrdersViewModel::class.java].uiState.value}", list.indexOf("Order 1002") in 0 until list.indexOf("Order 1001"))
        assertEquals(listOf("Processing", "Completed"), list.filter { it == "Processing" || it == "Completed" })
        // The store's orders theme gives each label of the list a size, so a person can read it.
        assertEquals(emptyList<String>(), unreadable(orders.requireView()))
        // The theme's image multiplier (1 in the stub's data) gives each card's product images their height: square.
        val images = composeNodes(orders.requireView()).filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }.map { it.size }.toList()
        assertTrue(images.toString(), images.isNotEmpty() && images.all { it.height > 0 && abs(it.height - it.width) <= 1 })
        assertTrue(Compose.tap(orders.requireView(), main.getString(R.string.order_card_view_order), 1))
        val order = waitFor { main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        val detail = texts(order.requireView()) { it.contains("1001") }
        assertTrue(detail.toString(), detail.any { it.startsWith("Completed · ") })
        assertTrue(detail.toString(), detail.contains(main.getString(R.string.order_screen_products_label)))
        assertEquals(emptyList<String>(), unreadable(order.requireView()))
        // Its products follow in the configured list cell, the shirt first.
        val cards = texts(order.requireView()) { "Linen Shirt" in it }
        assertTrue(cards.toString(), "Linen Shirt" in cards)
    }

    @Test
    fun aCustomerWithoutOrdersSeesNoOrders() {
        val (main, orders) = logInAndOpenOrders("carol@example.com", "password3")
        // Carol has bought nothing: the fetched list is empty, which the screen tells.
        waitFor { ViewModelProvider(orders)[OrdersViewModel::class.java].uiState.value as? OrdersState.EmptyState }
        assertTrue(texts(orders.requireView()) { it.isNotEmpty() }.contains(main.getString(R.string.no_orders)))
    }
}
