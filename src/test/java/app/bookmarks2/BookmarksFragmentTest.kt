package app.bookmarks2

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.Bookmark
import app.model.JudgeMeResponse
import app.pdp.ui.PDPFragment
import app.ui.widget.VSingleVariationSelector
import co.tapcart.app.storefront.R
import com.dorravex.android.ui.subtree
import com.google.gson.JsonParser
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.useStubConfig
import com.dorravex.ui.product.card.legacy.BookmarkView
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.ui.basket.ProductVariationButton
import com.dorravex.android.ui.views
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
import pdp.pageModule
import presentation.product.state.ViewState

/** Job 45: a product saved with the heart on its page is listed on the Wishlist tab, and its heart there takes it off. */
@RunWith(RobolectricTestRunner::class)
class BookmarksFragmentTest {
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

    /** A heart: a clickable node that shows no text. */
    private fun SemanticsNode.isIcon() =
        config.getOrNull(SemanticsActions.OnClick) != null && subtree(this).none { it.config.getOrNull(SemanticsProperties.Text) != null }

    private fun tap(n: SemanticsNode) = n.config[SemanticsActions.OnClick].action!!.invoke()

    /** The sticky bar's heart, beside the add-to-bag button. */
    private fun heart(add: SemanticsNode): SemanticsNode? =
        generateSequence(add) { it.parent }.firstNotNullOfOrNull { n -> n.parent?.children?.firstOrNull { it.id != n.id && it.isIcon() } }

    /** Taps the heart on the product page that [main] shows (in its last size and colour when [picked]). */
    private fun saveOnPage(main: MainActivity, picked: Boolean = false) {
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull()?.view }!!
        if (picked) waitFor { views(pageModule<VSingleVariationSelector>(main)).filterIsInstance<ProductVariationButton>().toList().takeIf { it.size > 1 } }!!.last().viewBinding.actionView.performClick()
        val add = shown(page) { composeNodes(page, main.getString(R.string.add_to_bag)).lastOrNull() }!!
        tap(heart(add)!!)
    }

    /**
     * Saves the product of [firstLink] on its page when given, then the linen shirt (in its last size and colour,
     * L / Blue, when [picked]), then opens the Wishlist tab.
     */
    private fun savedAndListed(variationWishlist: Boolean, cellStyle: String = "", picked: Boolean = false, firstLink: String? = null): Pair<MainActivity, View> {
        if (variationWishlist) useStubConfig { addProperty("variationWishlist", true); addProperty("basketCellStyle", cellStyle) }
        val start = AppStart().also { start = it }
        val first = firstLink?.let { start.launch(it).also { main -> saveOnPage(main) }.vennSharedPreferences.banners }.orEmpty()
        val main = start.launch("shopapp://products/linen-shirt")
        saveOnPage(main, picked)
        if (picked) assertEquals(first + Bookmark("1001", "100106"), main.vennSharedPreferences.banners)
        return main to openWishlist(main)
    }

    private fun openWishlist(main: MainActivity): View {
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Wishlist" } }!!
        main.findViewById<View>(tab.navigationId).performClick()
        return waitFor { main.supportFragmentManager.fragments.filterIsInstance<BookmarksFragment>().firstOrNull()?.view }!!
    }

    private fun assertEmpty(main: MainActivity, list: View) {
        val empty = list.findViewById<TextView>(R.id.noBookmarksView)
        assertEquals(main.getString(R.string.no_favourites), shown(list) { empty.takeIf { it.visibility == View.VISIBLE }?.text?.toString() })
    }

    @Test
    fun productsSavedOnTheirPagesAreListedOnTheWishlistTabAndEachCardsHeartTakesItsOwnOff() {
        val (main, list) = savedAndListed(variationWishlist = false, picked = true, firstLink = "shopapp://products/denim-jacket")
        assertEquals(listOf(Bookmark("1002"), Bookmark("1001", "100106")), main.vennSharedPreferences.banners)
        assertNotNull(shown(list) { composeNodes(list, "Denim Jacket").firstOrNull() })
        // The card's own heart (the nearest one around its title) takes only its product off the list.
        fun cardHeart(title: String) = generateSequence(shown(list) { composeNodes(list, title).firstOrNull() }!!) { it.parent }
            .firstNotNullOf { n -> subtree(n).firstOrNull { it.isIcon() } }
        tap(cardHeart("Linen Shirt"))
        assertNotNull(shown(list) { list.takeIf { composeNodes(it, "Linen Shirt").isEmpty() } })
        assertEquals(listOf(Bookmark("1002")), main.vennSharedPreferences.banners)
        assertNotNull(composeNodes(list, "Denim Jacket").firstOrNull())
        tap(cardHeart("Denim Jacket"))
        assertEmpty(main, list)
    }

    /** The page's heart shows the shirt saved whatever size is picked, so on another size it takes the saved L / Blue off. */
    @Test
    fun thePagesHeartOnAnotherSizeTakesTheProductSavedInASizeOff() {
        val main = AppStart().also { start = it }.launch("shopapp://products/linen-shirt")
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull()?.view }!!
        fun pick(last: Boolean) = waitFor { views(pageModule<VSingleVariationSelector>(main)).filterIsInstance<ProductVariationButton>().toList().takeIf { it.size > 1 } }!!
            .let { if (last) it.last() else it.first() }.viewBinding.actionView.performClick()
        fun tapHeart() = tap(heart(shown(page) { composeNodes(page, main.getString(R.string.add_to_bag)).lastOrNull() }!!)!!)
        pick(last = true)
        tapHeart()
        assertEquals(listOf(Bookmark("1001", "100106")), main.vennSharedPreferences.banners)
        pick(last = false)
        tapHeart()
        assertEquals(emptyList<Bookmark>(), main.vennSharedPreferences.banners)
    }

    @Test
    fun withTheVariationWishlistEachSavedProductIsARowWithItsVariationWhoseHeartRemovesIt() {
        val (main, list) = savedAndListed(variationWishlist = true)
        val row = shown(list) { views(list).filterIsInstance<BookmarkWithVariationView>().firstOrNull { cell -> views(cell).any { it is TextView && it.text.toString() == "Linen Shirt" } } }!!
        // The saved variation's size and price; its button opens the variation picker for the product.
        val button = views(row).filterIsInstance<ProductVariationButton>().single()
        assertTrue(views(button).any { it is TextView && it.text.toString() == "S" })
        assertTrue(views(row).any { it is TextView && it.isShown && it.text.toString() == "£45.00" })
        // The button hands its click to its inner action view.
        views(button).first { it.hasOnClickListeners() }.performClick()
        assertEquals("1001", start!!.nextStarted()?.getStringExtra("PRODUCT_ID_EXTRA"))
        views(row).filterIsInstance<BookmarkView>().first().let { views(it).last().performClick() }
        assertEmpty(main, list)
    }

    /** A saved size that is sold out offers notify-me in its row, whose tap shows the row's progress. */
    @Test
    fun aSoldOutSavedVariationsNotifyMeShowsItsProgress() {
        useStubConfig { addProperty("variationWishlist", true) }
        val main = AppStart().also { start = it }.launch()
        main.vennSharedPreferences.setBanners(listOf(Bookmark("1004", "100403")))
        val list = openWishlist(main)
        val row = shown(list) { views(list).filterIsInstance<BookmarkWithVariationView>().firstOrNull { it.product != null } }!!
        val notifyMe = row.findViewById<View>(R.id.notifyMeTextView)
        assertEquals(View.VISIBLE, notifyMe.visibility)
        notifyMe.performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.notifyMeProgressBar).visibility)
    }

    @Test
    fun theLebsRowsAddToBagPutsItsVariationInTheBasketAndTakesTheProductOff() {
        val (main, list) = savedAndListed(variationWishlist = true, cellStyle = "lebs")
        val row = shown(list) { views(list).filterIsInstance<BookmarkWithVariationView>().firstOrNull() }!!
        row.findViewById<View>(R.id.addToBagButton).performClick()
        // The page saved the shirt without a size; the row shows and adds its first, S / White.
        assertEquals(listOf("100101"), main.basketService.basketRepository.getAll().map { it.variationId })
        assertEmpty(main, list)
    }

    /** The pick replaces the saved shirt (saved from its page without a size), and the row's heart then takes it off. */
    @Test
    fun theVariationPickerStoresThePickedVariationOnceThoughLaterPageAnswersRepeatThePick() {
        val (main, list) = savedAndListed(variationWishlist = true)
        val row = shown(list) { views(list).filterIsInstance<BookmarkWithVariationView>().firstOrNull() }!!
        views(views(row).filterIsInstance<ProductVariationButton>().single()).first { it.hasOnClickListeners() }.performClick()
        val saved = main.vennSharedPreferences.banners
        val sheet = Robolectric.buildActivity(BookmarkVariantBottomSheetActivity::class.java, start!!.nextStarted()!!).setup().get()
        // The last size and colour, L / Blue.
        waitFor { views(sheet.window.decorView).filterIsInstance<ProductVariationButton>().toList().takeIf { it.size > 1 } }!!.last().viewBinding.actionView.performClick()
        val picked = waitFor { main.vennSharedPreferences.banners.takeIf { it != saved } }!!
        assertEquals(listOf(Bookmark("1001", "100106")), picked)
        assertTrue(sheet.isFinishing)
        // A page answer that lands after the pick (the reviews', on a slow line) copies the pick into a new state.
        val model = ViewModelProvider(sheet)[ModularProductViewViewModel::class.java]
        model.state.value = (model.state.value as ViewState.Ready).copy(judgeMeResponse = JudgeMeResponse(1.0, 9))
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(picked, main.vennSharedPreferences.banners)
        val row2 = shown(list) { views(list).filterIsInstance<BookmarkWithVariationView>().firstOrNull { it.selectedVariantId == "100106" } }!!
        views(row2).filterIsInstance<BookmarkView>().first().let { views(it).last().performClick() }
        assertEmpty(main, list)
    }

    @Test
    fun anEmptyWishlistShowsTheThemesEmptyStateWhoseButtonFollowsItsLink() {
        useStubConfig {
            getAsJsonObject("theme").add("dorsaTorTheme", JsonParser.parseString(
                """{"wishlistConfig": {"emptyState": {"buttons": [{"label": {"text": "See the shirt"}, "link": {"type": "product", "payload": "1001"}}]}}}"""))
        }
        val main = AppStart().also { start = it }.launch()
        val list = openWishlist(main)
        assertNotNull(shown(list) { composeNodes(list, main.getString(R.string.no_favourites)).firstOrNull() })
        assertEquals(View.GONE, list.findViewById<View>(R.id.noBookmarksView).visibility)
        composeTap(list, "See the shirt")
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() })
    }
}
