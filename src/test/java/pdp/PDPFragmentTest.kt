package pdp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.modular.product.ExpandingTextView
import app.modular.product.ProductGalleryView
import app.modular.product.ProductInfoBar
import app.modular.product.VariationSelectorBottomSheet
import app.pdp.ui.PDPFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 21: a product link opens the product page with the stub's product; a variant picked in the tray goes into the basket. */
@RunWith(RobolectricTestRunner::class)
class PDPFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aProductLinkShowsTheProductAndAddsThePickedVariant() {
        val main = start.launch("shopapp://products/linen-shirt")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        val infoBar = pageModule<ProductInfoBar>(main)
        val price = waitFor { infoBar.findViewById<TextView>(R.id.priceTextView).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("£45.00", price)
        assertNull(infoBar.findViewById<TextView>(R.id.priceTextView).paint.maskFilter)
        // The description module opens on a tap and shows the product's description.
        val description = waitFor {
            // The page is a lazy list: it scrolls until the module is composed.
            composeNodes(page.requireView()).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f) }
            views(main.window.decorView).filterIsInstance<ExpandingTextView>().firstOrNull()
        }!!
        val body = waitFor { description.findViewById<TextView>(R.id.bodyTextView).takeIf { it.text.isNotEmpty() } }!!
        description.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, body.visibility)
        assertEquals("A light linen shirt for warm days.", body.text.toString())

        // The sticky bar's button shares its row with the wishlist icon, and its label reads.
        val addToBag = composeNodes(page.requireView(), main.getString(R.string.add_to_bag)).first()
        assertTrue(addToBag.size.width > 0)
        assertEquals(16f, Compose.fontSize(page.requireView(), main.getString(R.string.add_to_bag))!!.value)
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        val tray = waitFor { main.supportFragmentManager.findFragmentByTag("variationSelectorTray") as? VariationSelectorBottomSheet }!!
        waitFor { composeNodes(tray.requireView(), "M / Blue").firstOrNull() }
        assertEquals(16f, Compose.fontSize(tray.requireView(), "M / Blue")!!.value)
        composeTap(tray.requireView(), "M / Blue")
        assertEquals(main.getString(R.string.added_to_basket), waitFor { ShadowToast.getTextOfLatestToast() })
    }

    /** A size picked in the sticky bar's tray changes every module's key: the page shows its modules again without a scroll. */
    @Test
    fun aSizePickedInTheStickyBarsTrayLeavesThePageShown() {
        val main = start.launch("shopapp://products/denim-jacket")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        val gallery = waitFor { views(main.window.decorView).filterIsInstance<ProductGalleryView>().firstOrNull() }!!
        waitFor { composeNodes(page.requireView(), main.getString(R.string.add_to_bag)).firstOrNull() }
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        val tray = waitFor { main.supportFragmentManager.findFragmentByTag("variationSelectorTray") as? VariationSelectorBottomSheet }!!
        waitFor { composeNodes(tray.requireView(), "M").firstOrNull() }
        composeTap(tray.requireView(), "M")
        assertEquals(main.getString(R.string.added_to_basket), waitFor { ShadowToast.getTextOfLatestToast() })
        // The page lays out its new items in the next frame's draw (a Compose root asks for its layout by invalidating itself),
        // which Robolectric runs only when asked: each wait draws the frame, as the screen would.
        val frame = Canvas(Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888))
        assertNotNull(waitFor {
            main.window.decorView.draw(frame)
            views(main.window.decorView).filterIsInstance<ProductGalleryView>().firstOrNull { it !== gallery && it.height > 0 }
        })
    }

    @Test
    fun anItemOutOfStockShowsSoldOut() {
        val main = start.launch("shopapp://products/canvas-tote")
        val infoBar = pageModule<ProductInfoBar>(main)
        val price = waitFor { infoBar.findViewById<TextView>(R.id.priceTextView).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(main.getString(R.string.sold_out), price)
    }

    /** A preview item (the config's productPreviewTag) is offered a notice, and the button opens the back-in-stock sheet. */
    @Test
    fun aPreviewItemsNoticeOpensTheRestockSheet() {
        val main = start.launch("shopapp://products/desk-lamp")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        waitFor { composeNodes(page.requireView(), main.getString(R.string.notify_me)).firstOrNull() }
        composeTap(page.requireView(), main.getString(R.string.notify_me))
        val intent = start.nextStarted()!!
        assertEquals(RestockNotificationBottomSheetActivity::class.java.name, intent.component?.className)
        assertEquals("1023", intent.getStringExtra("PRODUCT_ID_EXTRA"))
    }
}

/** Job 38's approval gate on the product page: where the store approves accounts, a shopper not yet approved (a guest here) sees the prices blurred. */
@RunWith(RobolectricTestRunner::class)
class UnapprovedPriceTest {
    private val start = run {
        useStubConfig { addProperty("accountApproval", true) }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun theInfoBarBlursThePriceUntilTheAccountIsApproved() {
        val main = start.launch("shopapp://products/linen-shirt")
        val price = pageModule<ProductInfoBar>(main).findViewById<TextView>(R.id.priceTextView)
        assertEquals("£45.00", waitFor { price.text.toString().takeIf { it.isNotEmpty() } })
        assertNotNull(price.paint.maskFilter)
    }
}

/** Job 21's sticky bar where the theme gives both of its buttons: add to bag still opens the tray beside buy now. */
@RunWith(RobolectricTestRunner::class)
class BothStickyButtonsTest {
    private val start = run {
        useStubConfig {
            val stickyCta = getAsJsonObject("theme").getAsJsonObject("productPageTheme").getAsJsonObject("stickyCta")
            stickyCta.add("buyNow", stickyCta.get("addToBasket").deepCopy())
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun addToBagOpensTheTrayBesideBuyNow() {
        val main = start.launch("shopapp://products/denim-jacket")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }!!
        waitFor { composeNodes(page.requireView(), main.getString(R.string.buy_now)).firstOrNull() }
        composeTap(page.requireView(), main.getString(R.string.add_to_bag))
        assertNotNull(waitFor { main.supportFragmentManager.findFragmentByTag("variationSelectorTray") })
    }
}
