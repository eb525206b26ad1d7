/*
 * Drives the product page's module views under Robolectric. Each test launches the app on a
 * product deep link through the shared AppStart and finds one module with pageModule, which
 * scrolls the lazy page until that view exists. It then acts on the module and checks what it
 * shows, what activity it starts or what it stores. The stub config is edited before AppStart is
 * built, so every test sees five extra modules after the stub's own. After each test, the app is
 * stopped and the config cleared so the next test class begins from the default. Each wait is a
 * block that yields null until its condition holds.
 */
package pdp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.di.AppComponent
import app.modular.product.ColourPickerView
import app.modular.product.CountdownView
import app.modular.product.GalleryImageView
import app.modular.product.ProductGalleryView
import app.modular.product.ProductInstanceView
import app.modular.product.ProductTagsView
import app.modular.product.VProductQuantityPicker
import app.ui.base.VAuctionInfo
import app.ui.swatch.ColourSwatchView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.basket.BasketActivity
import com.dorravex.android.ui.product.GalleryActivity
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.ui.basket.QuantityPickerView
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product page's module views, each through a product link: the gallery (job 22) and the auction info (job 27). */
@RunWith(RobolectricTestRunner::class)
class ProductModuleViewsTest {
    // The page ends with a tag row with its share button, the loyalty points, a quantity picker and a colour picker, and the config names the tags a product may show.
    private val start = run {
        // The edits run before AppStart() in this initializer, so the app is built from the edited
        // config. Adding to productPage keeps the stub's own modules and places these after them.
        useStubConfig {
            // displayShareButton is what puts the share button into the tag row that
            // theShareButtonSharesTheProductsStoreAddress taps.
            getAsJsonArray("productPage").add(JsonParser.parseString("{\"moduleType\": \"VProductTags\", \"attributes\": {\"displayShareButton\": true}}"))
            // The loyalty test's expected texts, 90 and 50, are read with this multiplier in
            // place.
            getAsJsonArray("productPage").add(JsonParser.parseString("{\"moduleType\": \"VLoyaltyCalculation\", \"attributes\": {\"pointsMultiplier\": 2}}"))
            // The basket link makes the picker's add button start BasketActivity, which
            // theQuantityPickerAddsTheCountItShowsAndFollowsItsLink checks.
            getAsJsonArray("productPage").add(JsonParser.parseString("{\"moduleType\": \"VProductQuantityPicker\", \"attributes\": {\"ctaLink\": {\"type\": \"basket\"}}}"))
            // The picker reads the option named Colour. The linen shirt gives two swatches, and
            // the denim jacket gives none, so its picker hides.
            getAsJsonArray("productPage").add(JsonParser.parseString("{\"moduleType\": \"VColourPicker\", \"attributes\": {\"optionName\": \"Colour\"}}"))
            // and a countdown
            getAsJsonArray("productPage").add(JsonParser.parseString("{\"moduleType\": \"VCountdown\", \"attributes\": {}}"))
            // The tag test expects each product it opens to show exactly one of these titles.
            add("productCellTags", JsonParser.parseString(
                """[{"type": "sale", "title": "Sale"}, {"type": "auction", "title": "Auction"}, {"tag": "gift", "title": "Gift"}]"""))
        }
        AppStart()
    }

    /**
     * The app is stopped before the config is cleared.
     */
    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun aTapOnTheGalleryOpensTheFullScreenGalleryOnThePageShown() {
        val main = start.launch("shopapp://products/linen-shirt")
        val gallery = pageModule<ProductGalleryView>(main)
        val pager = views(gallery).filterIsInstance<ViewPager>().first()
        // takeIf keeps the wait going until the adapter reports both gallery images, not just any
        // count.
        assertEquals(2, waitFor { pager.adapter?.count?.takeIf { it == 2 } })
        // Moves the inline pager to its second page, so the full-screen gallery should open on
        // index 1.
        pager.currentItem = 1
        val root = main.window.decorView
        // Each retry draws the whole window into a throwaway bitmap of its own size before it
        // looks for gallery pages. It then takes the last page found among the pager's views.
        val page = waitFor { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))); views(pager).filterIsInstance<GalleryImageView>().lastOrNull() }!!
        page.binding.secondaryView.performClick()
        // nextStarted gives the intent the click asked to start.
        val intent = start.nextStarted()!!
        assertEquals(GalleryActivity::class.java.name, intent.component?.className)
        // Robolectric does not start the requested activity by itself, so the gallery is built
        // here from that intent.
        val screen = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val fullScreen = screen.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, waitFor { fullScreen.adapter?.count })
        // The full-screen pager opens on the page that was shown inline.
        assertEquals(1, fullScreen.currentItem)
    }

    @Test
    fun anAuctionShowsItsBidsAndAnotherProductNone() {
        val main = start.launch("shopapp://products/vintage-watch")
        val info = pageModule<VAuctionInfo>(main)
        val current = info.findViewById<TextView>(R.id.current_bid_value)
        // Visibility and text are awaited together, because the bid view can be shown before its
        // value arrives.
        waitFor { current.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertEquals("£120.00", current.text.toString())
        // The user's own bid stays hidden on this auction.
        assertEquals(View.GONE, info.findViewById<View>(R.id.user_bid_value).visibility)

        // The same running app opens a second page, here a product without an auction.
        val other = start.launch("shopapp://products/linen-shirt")
        val none = pageModule<VAuctionInfo>(other)
        val starting = none.findViewById<TextView>(R.id.starting_bid_value)
        waitFor { starting.text.takeIf { it.isNotEmpty() } }
        // Neither a current bid nor the retry control shows for it.
        assertEquals(View.GONE, none.findViewById<View>(R.id.current_bid_value).visibility)
        assertEquals(View.GONE, none.findViewById<View>(R.id.auction_info_try_again).visibility)
    }

    @Test
    fun theTagRowShowsTheTagsThatFitTheProduct() {
        fun tags(uri: String): List<String> {
            val main = start.launch(uri)
            val row = pageModule<ProductTagsView>(main)
            // Only non-empty texts count, and ifEmpty { null } keeps the wait going until the row
            // has at least one tag.
            return waitFor { views(row).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList().ifEmpty { null } }!!
        }
        assertEquals(listOf("Sale"), tags("shopapp://products/denim-jacket"))
        assertEquals(listOf("Auction"), tags("shopapp://products/vintage-watch"))
        assertEquals(listOf("Gift"), tags("shopapp://products/wool-scarf"))
    }

    @Test
    fun theShareButtonSharesTheProductsStoreAddress() {
        val main = start.launch("shopapp://products/linen-shirt")
        val share = pageModule<ProductTagsView>(main).findViewById<ImageView>(R.id.shareButton)
        // The click is made only once the button has a listener, because a tap before that would
        // start nothing.
        waitFor { share.takeIf { it.hasOnClickListeners() } }!!.performClick()
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, so the text
        // is read from the inner intent.
        val sent = start.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://shop.example.com/products/linen-shirt", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theLoyaltyModuleShowsThePointsThePriceEarns() {
        // Pairs each product link with the points text its page must show.
        for ((uri, points) in listOf("shopapp://products/linen-shirt" to "90", "shopapp://products/wool-scarf" to "50")) {
            val main = start.launch(uri)
            val module = pageModule<ProductInstanceView>(main)
            // The module passes once a compose node inside it carries that text.
            waitFor { composeNodes(module, points).firstOrNull() }!!
        }
    }

    @Test
    fun theQuantityPickerAddsTheCountItShowsAndFollowsItsLink() {
        val main = start.launch("shopapp://products/wool-scarf")
        val picker = pageModule<VProductQuantityPicker>(main)
        // The add button's label view sits inside the addToBagButton layout.
        val button = picker.findViewById<View>(R.id.addToBagButton).findViewById<TextView>(R.id.button)
        waitFor { button.text.takeIf { it.toString() == main.getString(R.string.add_to_bag) } }
        // As a person waits for the page to settle: each later state of the page sets the picker again.
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val count = picker.findViewById<QuantityPickerView>(R.id.quantityPickerView)
        // Each retry taps plus once unless the count already reads 2. If a later page state sets
        // the picker back, it taps again. If the wait ends without 2, the error names the count
        // left showing.
        waitFor { count.quantityTextView.text.toString().takeIf { it == "2" } ?: null.also { count.addButton.performClick() } }
            ?: throw AssertionError("the picker stopped at " + count.quantityTextView.text)
        button.performClick()
        // The ctaLink of type basket sends the add straight to the basket screen.
        assertEquals(BasketActivity::class.java.name, start.nextStarted()?.component?.className)
        val basket = (start.app.generatedComponent() as AppComponent).cartRepositoryProvider.get()
        // The basket must hold one entry, variation 100301, with the quantity 2 that was shown.
        assertEquals(listOf("100301" to 2), waitFor { basket.getAll().map { it.variationId to it.quantity }.ifEmpty { null } })
    }

    @Test
    fun theColourPickerPicksAColourAndHidesWithoutOne() {
        val main = start.launch("shopapp://products/linen-shirt")
        val picker = pageModule<ColourPickerView>(main)
        // The wait ends only when both swatches exist, so the index used below is stable.
        val swatches = waitFor { views(picker).filterIsInstance<ColourSwatchView>().toList().takeIf { it.size == 2 } }!!
        assertEquals(listOf("White", "Blue"), swatches.map { it.value })
        swatches[1].performClick()
        val name = picker.findViewById<TextView>(R.id.selectedColorNameTextView)
        // The selected-name label follows the tapped swatch.
        assertEquals("Blue", waitFor { name.text.toString().takeIf { it == "Blue" } })

        val other = start.launch("shopapp://products/denim-jacket")
        val none = pageModule<ColourPickerView>(other)
        // The denim jacket offers no colour, and the picker hides its first child.
        waitFor { none.getChildAt(0).takeIf { it.visibility == View.GONE } }
    }

    /** With no countdown zone in the config, a running auction counts down in the default zone. */
    @Test
    fun theCountdownCountsDownToTheEndOfARunningAuction() {
        val main = start.launch("shopapp://products/vintage-watch")
        val countdown = pageModule<CountdownView>(main)
        // Only non-empty, all-digit texts count, and exactly four must be shown.
        val digits = waitFor { views(countdown).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() && it.all(Char::isDigit) }.toList().takeIf { it.size == 4 } }!!
        // The first of the four must parse above zero.
        assertTrue(digits[0].toInt() > 0)
    }
}
