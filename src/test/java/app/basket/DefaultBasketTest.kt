package app.basket

import android.app.AlarmManager
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.basket.BasketTabTest.Companion.config
import app.di.AppComponent
import app.modular.product.VariationSelectorBottomSheet
import app.pdp.ui.PDPFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.basket.CheckoutActivityV2
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.views
import com.dorravex.android.ui.webview.CheckoutWebViewActivity
import com.dorravex.ui.basket.BasketItemView
import com.dorravex.ui.basket.BasketItemViewV2
import com.dorravex.ui.views.VennButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppStart
import host.AppStart.Companion.waitFor
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 28 on the default basket: with no "basket" variant configured, the Basket tab's chooser
 * (BasketContainerFragment) shows app.basket.BasketFragment, whose rows are BasketItemViewV2 (basketV2),
 * else BasketItemView for the standard cell. It shows the total; job 30: its checkout button opens the store's checkout page.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultBasketTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aLineAddedOnAProductPageIsListedAndItsQuantityPickerChangesAndRemovesIt() {
        val main = addFromProductPage()
        val basket = openBasketTab(main)
        val row = waitFor { rows(basket).firstOrNull() }!!
        assertEquals("M / Blue - Linen Shirt", row.subtitleTextView.text.toString())
        assertEquals("£45.00", row.priceTextView.text.toString())
        assertEquals("1", row.quantityView.quantityTextView.text.toString())
        // The picker's − and + are drawn in black, not in the theme's white button text.
        assertEquals(List(2) { Color.BLACK }, with(row.quantityView) { listOf(subtractButton, addButton) }.map { it.currentTextColor })

        // The line set the abandoned-basket reminder (the stub's 24 s); emptying the basket cancels it.
        val alarms = shadowOf(start.app.getSystemService(AlarmManager::class.java))
        assertEquals(1, alarms.scheduledAlarms.size)
        val repository = (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get()
        row.quantityView.addButton.performClick()
        assertEquals(listOf("100104" to 2), repository.getAll().map { it.variationId to it.quantity })
        // Taking the picker below one takes the line out of the basket, and the screen shows it empty.
        row.quantityView.subtractButton.performClick()
        row.quantityView.subtractButton.performClick()
        assertEquals(emptyList<Any>(), repository.getAll())
        assertEquals(0, alarms.scheduledAlarms.size)
        waitFor { basket.requireView().findViewById<View>(R.id.emptyBasketView).takeIf { it.visibility == View.VISIBLE && rows(basket).none() } }
            ?: throw AssertionError("the removed line is still listed")
    }

    @Test
    fun checkoutOpensTheStoresCheckoutPageInTheWebView() {
        config(start).apply { addProperty("webBasedCheckout", true); addProperty("useWebViewOnAndroid", true) }
        val basket = openBasketTab(addFromProductPage())
        val total = basket.getString(R.string.items_total_singular, 1, "£45.00")
        waitFor { basket.requireView().findViewById<TextView>(R.id.totalTextView).takeIf { it.text.toString() == total } }!!
        val page = checkout(basket)
        assertEquals(CheckoutWebViewActivity::class.java.name, page.component?.className)
        val url = page.getStringExtra("CHECKOUT_URL")!!
        assertTrue(url.startsWith(start.server.baseUrl() + "/checkouts/"))
        val screen = Robolectric.buildActivity(CheckoutWebViewActivity::class.java, page).setup().get()
        val webView = views(screen.window.decorView).filterIsInstance<WebView>().first()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The store's page refuses a mistyped email, and the checkout stays open.
        assertTrue(submit(webView, url, "ann@example").contains("Enter a valid email"))
        assertFalse(screen.isFinishing)
        // A good one places the order and leads to the thank-you page, which ends the checkout screen; the poll empties the basket.
        submit(webView, url, "ann@example.com")
        assertTrue(screen.isFinishing)
        val repository = (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get()
        BasketTabTest.waitFor { repository.getAll().takeIf { it.isEmpty() } } ?: throw AssertionError("the basket was not emptied")
    }

    /** Posts the checkout page's form with [email] as its web view does, and tells the view's client of the page it leads to; that page. */
    private fun submit(webView: WebView, url: String, email: String): String {
        val action = Regex("action=\"([^\"]+)\"").find(URL(url).readText())!!.groupValues[1]
        val form = (URL(URL(url), action).openConnection() as HttpURLConnection).apply { doOutput = true; outputStream.write("email=$email".toByteArray()) }
        val page = form.inputStream.bufferedReader().readText()
        shadowOf(webView).webViewClient.onPageStarted(webView, form.url.toString(), null)
        return page
    }

    @Test
    fun withoutWebBasedCheckoutTheCheckoutButtonOpensTheInAppCheckout() {
        val basket = openBasketTab(addFromProductPage())
        waitFor { rows(basket).firstOrNull() }!!
        assertEquals(CheckoutActivityV2::class.java.name, checkout(basket).component?.className)
    }

    @Test
    fun aRefusedWebCheckoutOfASoldOutLineLeavesTheCheckoutButtonUsable() {
        config(start).apply { addProperty("webBasedCheckout", true) }
        val main = start.launch()
        (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get().addVariant("1004", "100403", 1)
        val basket = openBasketTab(main)
        waitFor { rows(basket).firstOrNull() }!!
        val button = basket.requireView().findViewById<VennButton>(R.id.checkoutButton)
        button.findViewById<View>(R.id.button).performClick()
        assertTrue(button.isLoading)
        waitFor { button.takeIf { !it.isLoading } } ?: throw AssertionError("the checkout button still loads")
    }

    @Test
    fun aCheckoutTheStoreFailsOnSaysSoAndLeavesTheCheckoutButtonUsable() {
        config(start).apply { addProperty("webBasedCheckout", true) }
        val main = start.launch()
        // A line on a selling plan the store no longer sells: the store answers the checkout with an error.
        (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get().addVariant("1001", "100101", 1, sellingPlanId = "plan-gone")
        val basket = openBasketTab(main)
        waitFor { rows(basket).firstOrNull() }!!
        val button = basket.requireView().findViewById<VennButton>(R.id.checkoutButton)
        button.findViewById<View>(R.id.button).performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(main.getString(R.string.checkout_error_occurred), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(button.isLoading)
    }

    @Test
    fun googlePayIsOfferedWhileTheWalletIsReadyToPay() {
        config(start).addProperty("googlePay", true)
        val basket = openBasketTab(addFromProductPage())
        waitFor { rows(basket).firstOrNull() }!!
        waitFor { basket.requireView().findViewById<View>(R.id.googlePayButton).takeIf { it.isShown } } ?: throw AssertionError("Google Pay is not offered")
    }

    /** Taps the checkout button (a VennButton hands its listener to the button inside it); the screen it opens. */
    private fun checkout(basket: BasketFragment): Intent {
        basket.requireView().findViewById<View>(R.id.checkoutButton).findViewById<View>(R.id.button).performClick()
        return start.nextStarted()!!
    }

    @Test
    fun aDiscountedLineShowsItsSalePriceBesideTheStruckOriginalAndALineHoldingAllTheStockIsLow() {
        val main = start.launch()
        val repository = (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get()
        repository.addVariant("1002", "100202", 4)
        val row = waitFor { rows(openBasketTab(main)).firstOrNull() }!!
        assertEquals("M - Denim Jacket", row.subtitleTextView.text.toString())
        assertEquals(View.INVISIBLE, row.priceTextView.visibility)
        assertEquals("£89.00" to View.VISIBLE, row.salePriceTextView.text.toString() to row.salePriceTextView.visibility)
        assertEquals("£110.00" to View.VISIBLE, row.originalPriceTextView.text.toString() to row.originalPriceTextView.visibility)
        // The basket holds all four that the store has.
        assertEquals(View.VISIBLE, row.lowInStockTextView.visibility)
    }

    @Test
    fun withoutBasketV2TheStandardCellShowsTheVariationOnItsOwnLine() {
        config(start).apply { addProperty("basketV2", false); addProperty("basketCellStyle", "standard") }
        val main = start.launch()
        (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get().addVariant("1001", "100104", 1)
        val basket = openBasketTab(main)
        val row = waitFor { views(basket.requireView()).filterIsInstance<BasketItemView>().firstOrNull { it.isAttachedToWindow } }!!
        assertEquals(listOf("Linen Shirt", "M / Blue", "£45.00"), with(row.binding) { listOf(subtitleTextView, variationTextView, priceTextView) }.map { it.text.toString() })
    }

    /** Opens the Linen Shirt's page by its deep link and adds its "M / Blue" to the basket as a person does. */
    private fun addFromProductPage(): MainActivity {
        val main = start.launch("shopapp://products/linen-shirt")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        waitFor { composeNodes(page.requireView(), main.getString(R.string.add_to_bag)).firstOrNull() }
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        val tray = waitFor { main.supportFragmentManager.findFragmentByTag("variationSelectorTray") as? VariationSelectorBottomSheet }!!
        waitFor { composeNodes(tray.requireView(), "M / Blue").firstOrNull() }
        composeTap(tray.requireView(), "M / Blue")
        return main
    }

    /** Taps the Basket tab as a person does and returns the default basket that it shows. */
    private fun openBasketTab(main: MainActivity): BasketFragment {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "Basket" }.itemId
        return waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<BasketContainerFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<BasketFragment>()?.firstOrNull()?.takeIf { it.view != null }
        }!!
    }

    private fun rows(basket: BasketFragment): Sequence<BasketItemViewV2> =
        views(basket.requireView()).filterIsInstance<BasketItemViewV2>().filter { it.isAttachedToWindow }
}
