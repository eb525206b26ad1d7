package ui.productsfromorders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import account.ui.AccountMenuFragment
import app.calendar.TabType
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.login.LoginFragment
import app.model.Bookmark
import app.pdp.ui.PDPFragment
import app.orders.products.ProductsFromOrdersState
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.subtree
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ui.account.AccountContainerFragment

/**
 * Job 44: buy again (AppNavigator.showEmpty, the hub's My products) shows the signed-in customer's
 * purchases of the configured tag beside the recommended category's products not yet bought. The
 * stub's second store serves the hub that has the row (the first store's profile V2 hub has none);
 * the store a person picks in the settings is set before the start, as the picker's restart leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsFromOrdersFragmentTest {
    private val start = run {
        useStubConfig {
            // The cells are the Compose cards, the purchases' with the heart.
            addProperty("productCellStyle", "plp")
            // The first store gets the second's hub, which has the row.
            getAsJsonObject("screenConfigurations").addProperty("profile", "hypatia")
            getAsJsonObject("theme").getAsJsonObject("productsFromOrdersTheme").getAsJsonObject("hypatia").getAsJsonObject("purchases")
                .add("productCell", JsonParser.parseString("""{"options": {"isAddToWishlistEnabled": true}}"""))
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    private fun open(storeKey: String? = "demo-store-us"): Pair<MainActivity, ProductsFromOrdersFragment> {
        storeKey?.let { start.app.getSharedPreferences("LOCALE_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putString("storeKeyOverride", it).commit() }
        val main = start.launch()
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).setText("alice@example.com")
        login.requireView().findViewById<TextView>(R.id.passwordEditText).setText("password1")
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        waitFor { main.vennSharedPreferences.paymentMethod }
        // The tab turns into the hub after the log-in; its row, drawn readable, then opens buy again.
        val container = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AccountContainerFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        val hub = waitFor { container.childFragmentManager.fragments.filterIsInstance<AccountMenuFragment>().firstOrNull()?.view }!!
        val row = main.getString(R.string.my_products)
        assertTrue(Compose.texts(hub).toString(), (waitFor { Compose.fontSize(hub, row) }?.value ?: 0f) > 0)
        assertTrue(Compose.tap(hub, row))
        return main to waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductsFromOrdersFragment>().firstOrNull()?.takeIf { it.view != null } }!!
    }

    @Test
    fun buyAgainShowsThePurchasesOfTheTagBesideTheRecommendationsNotYetBought() {
        val fragment = open().second
        val ready = waitFor { fragment.viewModel.state.value as? ProductsFromOrdersState.Ready }!!
        // Alice bought the shirt and the trainers (tagged men) and the scarf (not), which the accessories recommend.
        assertEquals(listOf("Linen Shirt", "Everyday Trainers"), ready.productsFromOrders.map { it.product.productName })
        assertTrue(ready.recommendedProducts.any { it.productName == "Wool Scarf" })
        assertFalse(ready.recommendedProducts.any { it.productName == "Denim Jacket" })
        // The sections' titles are the store's.
        val texts = waitFor { Compose.texts(fragment.requireView()).takeIf { it.size >= 2 } }!!
        assertTrue(texts.toString(), texts.containsAll(listOf("Buy again", "You may also like")))
    }

    @Test
    fun buyAgainOpensOnTheDefaultStoresData() {
        val fragment = open(storeKey = null).second
        assertTrue(waitFor { fragment.viewModel.state.value as? ProductsFromOrdersState.Ready }!!.recommendedProducts.isNotEmpty())
    }

    @Test
    fun aPurchasesHeartSavesItToTheWishlist() {
        val (main, fragment) = open()
        // The shirt's card draws in its own Compose root (each wait lays the views out, as a frame would).
        val root = fragment.requireView()
        val card = waitFor {
            views(root).forEach { it.requestLayout() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            views(root).filterIsInstance<ViewRootForTest>().map { subtree(it.semanticsOwner.unmergedRootSemanticsNode).toList() }
                .firstOrNull { nodes -> nodes.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Linen Shirt" } == true } }
        } ?: throw AssertionError(Compose.texts(root).toString())
        // Its heart is its one clickable that shows no text.
        val heart = card.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && subtree(node).none { it.config.getOrNull(SemanticsProperties.Text) != null } }
        heart.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(main.vennSharedPreferences.banners.toString(), Bookmark("1001", null) in main.vennSharedPreferences.banners)
        // The cards are mapped again with the shirt saved; no product page opened.
        waitFor { (fragment.viewModel.state.value as? ProductsFromOrdersState.Ready)?.productsFromOrders?.first { it.product.id == "1001" }?.product?.isInWishlist?.takeIf { it } }!!
        assertFalse(main.supportFragmentManager.fragments.any { it is PDPFragment })
    }
}
