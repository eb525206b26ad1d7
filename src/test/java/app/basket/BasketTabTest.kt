package app.basket

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.basket.ui.BasketFragment
import androidx.compose.ui.text.AnnotatedString
import app.checkout.CheckoutState
import app.checkout.CheckoutState.DiscountCodeState
import app.di.AppComponent
import app.model.Customer
import app.product3.VariationState
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.basket.BasketActivity
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.views
import com.dorravex.android.ui.webview.CheckoutWebViewActivity
import com.dorravex.ui.views.BasketToolbarButtonView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import stubserver.StubServer
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppStart
import host.Compose
import java.math.BigDecimal
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs 28-30 from the start: two of the stub's products put in the basket show on the Basket tab with
 * the total, and a line's plus and minus change it; a trade customer applies a discount code there; the checkout button opens the
 * web checkout.
 */
@RunWith(RobolectricTestRunner::class)
class BasketTabTest {
    private val start = AppStart().also { composeBasket(it) }

    @After
    fun stop() = start.stop()

    @Test
    fun theBasketTabShowsEachLineAndTheTotal() {
        val main = start.launch()
        val fragment = openBasketTab(start, main)
        // A line's name, its quantity with its '-' and '+', the total and the checkout button are drawn at the sizes of the store's list cell and basket themes, not at 0 sp.
        val total = main.getString(R.string.items_total, 3, fragment.localFormat.formatPrice(BigDecimal("115")))
        for (text in listOf("Linen Shirt", "-", "2", "+", total, main.getString(R.string.checkout))) {
            val size = laidOut(main) { Compose.fontSize(fragment.requireView(), text) }
            assertTrue("$text drawn at $size", size!!.value > 0)
        }
    }

    @Test
    fun aLinesPlusAndMinusChangeItsQuantityAndTakingItBelowOneRemovesIt() {
        val main = start.launch()
        val fragment = openBasketTab(start, main)
        val basket = (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get()
        laidOut(main) { nodes(fragment.requireView()).count { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "-" } == true }.takeIf { it == 2 } }
            ?: throw AssertionError(texts(fragment.requireView()).toString())
        click(fragment.requireView(), "+")
        waitFor { basket.getAll().takeIf { it.first().quantity == 3 } } ?: throw AssertionError(basket.getAll().toString())
        laidOut(main) { Compose.fontSize(fragment.requireView(), "3")?.takeIf { it.value > 0 } } ?: throw AssertionError(texts(fragment.requireView()).toString())
        // The second line's minus takes its one unit out, and the line with it.
        click(fragment.requireView(), "-", 1)
        val total = main.getString(R.string.items_total, 3, fragment.localFormat.formatPrice(BigDecimal("135")))
        laidOut(main) { texts(fragment.requireView()).takeIf { total in it } } ?: throw AssertionError(texts(fragment.requireView()).toString())
        assertEquals(listOf("100101" to 3), basket.getAll().map { it.variationId to it.quantity })
    }

    @Test
    fun aLineWhoseVariationTheStoreNoLongerSellsLeavesTheOtherLinesListed() {
        val main = start.launch()
        val basket = (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get()
        basket.addVariant("1001", "100101", 2)
        basket.addVariant("1003", "100399", 1)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = waitFor { (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.firstOrNull { it.title == "Basket" } }!!.itemId
        val fragment = waitFor { basketFragment(main) }!!
        waitFor { (fragment.viewModel.basketState.value as? CheckoutState.Ready)?.items?.map { it.productName }?.takeIf { "Linen Shirt" in it } }
            ?: throw AssertionError("${fragment.viewModel.basketState.value}")
    }

    /** Like waitFor, but lays the views out again before each read, as a frame on screen would (the basket's list shows its rows once measured). */
    private fun <T> laidOut(main: MainActivity, read: () -> T?) = waitFor { views(main.window.decorView).forEach { it.requestLayout() }; read() }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTradeCustomersKnownDiscountCodeLowersTheCheckoutsTotalAndAnUnknownOneIsRefused() {
        served(start, "webBasedCheckout", true)
        withoutPaymentSpinner(start)
        served(start, "useWebViewOnAndroid", true)
        val main = start.launch()
        val settings = (start.app.generatedComponent() as AppComponent).vennSharedPreferencesProvider.get()
        settings.setPaymentMethod(Customer(id = "2", email = "bob@example.com", tags = listOf("trade")))
        val fragment = openBasketTab(start, main)
        for ((code, state, border) in listOf(Triple("NOSUCHCODE", DiscountCodeState.UNAPPLIED, "#C62828"), Triple("WELCOME10", DiscountCodeState.APPLIED, "#2E7D32"))) {
            val field = nodes(fragment.requireView()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
            waitFor { nodes(fragment.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == code } }
            click(fragment.requireView(), "APPLY")
            waitFor { (fragment.viewModel.basketState.value as? CheckoutState.Ready)?.takeIf { it.discountCodeState == state } }
                ?: throw AssertionError("$code: ${fragment.viewModel.basketState.value}")
            // The basket keeps a code the store accepts for the checkout, and drops a refused one.
            assertEquals(if (state == DiscountCodeState.APPLIED) code else null, settings.currencyCode)
            // The field shows the store's answer in its border: the store's failure style for a refused code, its success style for a kept one.
            val drawnBorder = {
                val box = nodes(fragment.requireView()).first { it.config.getOrNull(SemanticsActions.SetText) != null }.boundsInWindow
                val window = main.window.decorView
                val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
                drawn.getPixel(box.left.toInt() + 1, box.center.y.toInt())
            }
            assertEquals(code, Color.parseColor(border), waitFor { drawnBorder().takeIf { it == Color.parseColor(border) } } ?: drawnBorder())
        }
        // The store's checkout takes the kept code off its total: 115 less 10 %.
        click(fragment.requireView(), fragment.getString(R.string.checkout))
        val page = start.nextStarted()!!.getStringExtra("CHECKOUT_URL")!!
        assertTrue(URL(page).readText().contains("Total: 103.5"))
    }

    @Test
    fun checkoutOpensTheStoresCheckoutPageInTheWebView() {
        served(start, "webBasedCheckout", true)
        withoutPaymentSpinner(start)
        served(start, "useWebViewOnAndroid", true)
        val main = start.launch()
        val first = openBasketTab(start, main)
        // Back on the Basket tab after another one, its basket can still be checked out.
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val basketTab = tabs.selectedItemId
        tabs.selectedItemId = tabs.menu.getItem(0).itemId
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<BasketContainerFragment>().isEmpty().takeIf { it } }
        tabs.selectedItemId = basketTab
        val fragment = waitFor { basketFragment(main)?.takeIf { it !== first } }!!
        click(fragment.requireView(), fragment.getString(R.string.checkout))
        val page = start.nextStarted()
        assertEquals(CheckoutWebViewActivity::class.java.name, page?.component?.className)
        assertTrue(page!!.getStringExtra("CHECKOUT_URL")!!.startsWith(start.server.baseUrl() + "/checkouts/"))
        // The UTM parameters that the start kept (always the app's own source) go with the page.
        assertEquals("mobile-app", Uri.parse(page.getStringExtra("CHECKOUT_URL")).getQueryParameter("utm_source"))
        // The page's back arrow, with no page history to step back through, leaves the checkout.
        val checkout = Robolectric.buildActivity(CheckoutWebViewActivity::class.java, page).setup().get()
        views(views(checkout.window.decorView).filterIsInstance<Toolbar>().first()).filterIsInstance<ImageButton>().first().performClick()
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun theBasketButtonOpensTheBasketScreenWhoseBackButtonClosesIt() {
        val main = start.launch()
        (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get().addVariant("1001", "100101", 1)
        main.findViewById<View>(waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Wishlist" } }!!.navigationId).performClick()
        val button = laidOut(main) { views(main.window.decorView).filterIsInstance<BasketToolbarButtonView>().firstOrNull { it.isShown } }!!
        views(button).filterIsInstance<ImageView>().first { it.hasOnClickListeners() }.performClick()
        val screen = Robolectric.buildActivity(BasketActivity::class.java, start.nextStarted()).setup().get()
        val fragment = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<BasketFragment>().firstOrNull() }!!
        waitFor { (fragment.viewModel.basketState.value as? CheckoutState.Ready)?.items?.map { it.productName }?.takeIf { it == listOf("Linen Shirt") } }
            ?: throw AssertionError("${fragment.viewModel.basketState.value}")
        // The back button sits above the basket, not over its first line.
        val back = screen.findViewById<View>(R.id.backButton)
        val backBottom = IntArray(2).also { back.getLocationInWindow(it) }[1] + back.height
        assertTrue("$backBottom", back.height > 0 && backBottom <= IntArray(2).also { fragment.requireView().getLocationInWindow(it) }[1])
        back.performClick()
        assertTrue(screen.isFinishing)
        // Taken off the window and put back, the button's badge still follows the basket.
        val badge = views(button).filterIsInstance<TextView>().first()
        (button.parent as ViewGroup).run { val at = indexOfChild(button); removeView(button); addView(button, at) }
        (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get().addVariant("1003", "100301", 1)
        assertEquals("2", waitFor { badge.text.toString().takeIf { it == "2" } } ?: badge.text.toString())
    }

    companion object {
        /** Puts two of the stub's products in the basket and opens the Basket tab as a person taps it. */
        fun openBasketTab(start: AppStart, main: MainActivity): BasketFragment {
            val basket = (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get()
            basket.addVariant("1001", "100101", 2)
            basket.addVariant("1003", "100301", 1)
            val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
            val tab = waitFor { (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.firstOrNull { it.title == "Basket" } }!!
            tabs.selectedItemId = tab.itemId
            val fragment = waitFor { basketFragment(main) }!!
            val total = main.getString(R.string.items_total, 3, fragment.localFormat.formatPrice(BigDecimal("115")))
            waitFor { texts(fragment.requireView()).takeIf { total in it } } ?: throw AssertionError(texts(fragment.requireView()).toString())
            // The lines are the view model's, which the screen's list draws as product cards.
            val lines = (fragment.viewModel.basketState.value as CheckoutState.Ready).items
            assertEquals(listOf("Linen Shirt" to "100101", "Wool Scarf" to "100301"), lines.map { it.productName to (it.basketQuantity as VariationState.Known).variationId })
            return fragment
        }

        private fun basketFragment(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<BasketContainerFragment>()
            .firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<BasketFragment>()?.firstOrNull()

        /** Sets a value of the store's config that the stub serves. */
        fun served(start: AppStart, key: String, value: Boolean) = config(start).addProperty(key, value)

        /**
         * Takes the buttons theme out of the basket's footer, which also draws the checkout's payment spinner while the
         * store creates the checkout: its endless animation keeps Robolectric's looper from ever idling (on a device
         * it spins until the checkout page covers the basket).
         */
        fun withoutPaymentSpinner(start: AppStart) =
            config(start).getAsJsonObject("theme").getAsJsonObject("basketTheme").getAsJsonObject("hypatia").getAsJsonObject("footer").remove("buttons")

        /** Has the Basket tab's chooser (BasketContainerFragment) show the compose basket, the "hypatia" variant. */
        fun composeBasket(start: AppStart) = config(start).getAsJsonObject("screenConfigurations").addProperty("basket", "hypatia")

        /** The store's config that the stub serves. */
        fun config(start: AppStart): JsonObject =
            (StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(start.server) as JsonObject).getAsJsonObject("config")

        /** Like AppStart.waitFor, but lets the main looper's clock run on, so Compose lays its screen out. */
        fun <T> waitFor(read: () -> T?): T? {
            val end = System.currentTimeMillis() + 60000
            while (System.currentTimeMillis() < end) {
                read()?.let { return it }
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            return read()
        }

        /** The texts a screen shows, in its views and its Compose content. */
        fun texts(root: View): List<String> = views(root).mapNotNull { (it as? TextView)?.text?.toString() }.toList() +
            nodes(root).mapNotNull { (it.config.getOrNull(SemanticsProperties.EditableText)?.text ?: it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text }) }

        fun nodes(root: View): List<SemanticsNode> = composeNodes(root).toList()

        /** Taps the [index]th Compose text [label] as a person does: the nearest clickable node around it. */
        fun click(root: View, label: String, index: Int = 0) {
            var node: SemanticsNode? = waitFor { nodes(root).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }.getOrNull(index) }
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
    }
}
