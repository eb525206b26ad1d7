/*
 * Drives the app through AppStart and Robolectric to check the tabbed basket-and-wishlist overlay.
 * The first test adds a variant from a product page, saves the product with the sticky bar's heart
 * and moves to the Wishlist tab. It then taps that tab's toolbar basket button, builds
 * DorsaTorOverlayActivity from the captured launch intent and reads both tabs. The second test
 * checks the overlay title's capitalisation and that the close button finishes the activity. Each
 * test changes the stub config first, and the After hook stops the started app and clears that
 * config.
 */
package app.dorsator

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.basket.ui.BasketFragment
import app.bookmarks2.BookmarksFragment
import app.modular.product.VariationSelectorBottomSheet
import app.pdp.ui.PDPFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.dorsator.DorsaTorOverlayActivity
import com.dorravex.android.ui.subtree
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.ui.views.BasketToolbarButtonView
import host.AppStart
import host.AppStart.Companion.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 28 with the config's tabbedBasketAndWishlist: the basket button opens the basket-and-wishlist
 * overlay on its Basket tab, which lists the line added on a product page; its Wishlist tab lists
 * the product saved there.
 */
@RunWith(RobolectricTestRunner::class)
class DorsaTorOverlayTest {
    /**
     * Nullable so that the After hook has something to stop only when a test has launched the app.
     */
    private var start: AppStart? = null

    @After
    fun stop() {
        start?.stop()
        clearStubConfig()
    }

    /** As a frame on screen would, each wait lays the views out again before reading. */
    private fun <T> shown(root: View, read: () -> T?) = waitFor {
        views(root).forEach { it.requestLayout() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        read()
    }

    /**
     * Calls the node's click action directly, and fails with a null-pointer error if the node has
     * none.
     */
    private fun tap(n: SemanticsNode) = n.config[SemanticsActions.OnClick].action!!.invoke()

    /** The sticky bar's heart: the clickable node without text beside the add-to-bag button. */
    private fun heart(add: SemanticsNode): SemanticsNode? = generateSequence(add) { it.parent }.firstNotNullOfOrNull { n ->
        n.parent?.children?.firstOrNull { c ->
            c.id != n.id && c.config.getOrNull(SemanticsActions.OnClick) != null && subtree(c).none { it.config.getOrNull(SemanticsProperties.Text) != null }
        }
    }

    @Test
    fun theBasketButtonOpensTheOverlayWithTheAddedLineAndTheSavedProduct() {
        useStubConfig { addProperty("tabbedBasketAndWishlist", true) }
        val shop = AppStart().also { start = it }
        val main = shop.launch("shopapp://products/linen-shirt")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull()?.view }!!
        val add = shown(page) { composeNodes(page, main.getString(R.string.add_to_bag)).lastOrNull() }!!
        // Saves the product to the wishlist before the basket step, so the Wishlist tab later has
        // something to list.
        tap(heart(add)!!)
        // The add-to-bag text node need not be clickable itself, so the tap goes to its nearest
        // clickable ancestor, which opens the variant tray.
        tap(generateSequence(add) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        val tray = waitFor { main.supportFragmentManager.findFragmentByTag("variationSelectorTray") as? VariationSelectorBottomSheet }!!
        // Waiting until the variant label exists keeps composeTap from running before the tray has
        // composed.
        waitFor { composeNodes(tray.requireView(), "M / Blue").firstOrNull() }
        composeTap(tray.requireView(), "M / Blue")

        // The Wishlist tab's toolbar shows the basket button once the basket holds a line.
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Wishlist" } }!!
        main.findViewById<View>(tab.navigationId).performClick()
        val list = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BookmarksFragment>().firstOrNull()?.view }!!
        val button = shown(list) { views(list).filterIsInstance<BasketToolbarButtonView>().firstOrNull { it.isShown } }!!
        views(button).filterIsInstance<ImageView>().first { it.hasOnClickListeners() }.performClick()
        // nextStarted hands back the intent the app asked to start; the overlay is not running
        // until the test builds it below with that intent.
        val intent = shop.nextStarted()!!
        assertEquals(DorsaTorOverlayActivity::class.java.name, intent.component?.className)

        val overlay = Robolectric.buildActivity(DorsaTorOverlayActivity::class.java, intent).setup().get()
        // The fragment must have a view before its binding is read.
        val fragment = waitFor { overlay.supportFragmentManager.fragments.filterIsInstance<DorsaTorFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val tabs = fragment.binding.tabLayout
        assertEquals(0, tabs.selectedTabPosition)
        fun <T : Fragment> page(type: Class<T>) = waitFor { fragment.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.view }!!
        val basket = page(BasketFragment::class.java)
        assertNotNull(shown(basket) { composeNodes(basket, "Linen Shirt").firstOrNull() })
        // ifEmpty turns an unfilled label into null, so the wait goes on until the count text is
        // set.
        assertEquals("Basket (1)", shown(basket) { tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tvCustomTab).text.toString().ifEmpty { null } })

        tabs.getTabAt(1)!!.select()
        val wishlist = page(BookmarksFragment::class.java)
        assertNotNull(shown(wishlist) { composeNodes(wishlist, "Linen Shirt").firstOrNull() })
    }

    @Test
    fun aLowercaseBasketTitleIsCapitalisedAndTheCloseButtonDismissesTheOverlay() {
        useStubConfig {
            addProperty("tabbedBasketAndWishlist", true)
            addProperty("basketTitle", "my bag")
            // The overlay's own title shows for a store whose basket theme has no navigation bar.
            getAsJsonObject("theme").getAsJsonObject("basketTheme").getAsJsonObject("hypatia").remove("navigationBar")
        }
        // No deep link is needed here: only the stub config and the running app must exist before
        // the overlay is built on its own.
        AppStart().also { start = it }.launch()
        val overlay = Robolectric.buildActivity(DorsaTorOverlayActivity::class.java).setup().get()
        val fragment = waitFor { overlay.supportFragmentManager.fragments.filterIsInstance<DorsaTorFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        // The configured "my bag" is shown with only its first letter raised.
        assertEquals("My bag", fragment.binding.titleTextView.text.toString())
        fragment.binding.icClose.performClick()
        assertTrue(overlay.isFinishing)
    }
}
