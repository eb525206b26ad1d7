package discover2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.discover2.ShopFragment
import com.dorravex.android.ui.MainActivity
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import host.AppStart
import productgrid.ProductListFragment2Test.Companion.shownNames
import productgrid.ProductListFragment2Test.Companion.shownProduct
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 7 and 10 on the shop screen (a store whose config names a "shop" screen): its menu lists the
 * shop menu's categories, a category opens its products, and the smart search shows what matches
 * the typed text.
 */
@RunWith(RobolectricTestRunner::class)
class ShopFragmentTest {
    private lateinit var start: AppStart

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    /** Starts the app on a config naming the [layout] shop screen, with smart search on, and opens the Shop tab. */
    private fun openShop(layout: String = "euler"): MainActivity {
        useStubConfig {
            getAsJsonObject("screenConfigurations").addProperty("shop", layout)
            addProperty("smartSearchEnabled", true)
            getAsJsonObject("theme").add("shopTheme", JsonParser.parseString(
                """{"$layout": {"list": {"cell": {}}, "masterList": {"cell": {}}, "navigationBar": {"searchBar": {"searchField": {}}}}}"""))
        }
        start = AppStart()
        val main = start.launch()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val shop = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "Shop" }
        main.findViewById<View>(shop.itemId).performClick()
        return main
    }

    /** The shop screen's view once it shows all of [texts]. */
    private fun shows(main: MainActivity, vararg texts: String) = waitFor {
        main.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().firstOrNull()?.view?.takeIf { root ->
            root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            Compose.texts(root).containsAll(texts.toList())
        }
    }!!

    @Test
    fun theMenuListsTheCategoriesAndOpensTheirProducts() {
        val main = openShop()
        Compose.tap(shows(main, "Women", "Men", "Accessories", "Sale"), "Men")
        assertEquals(listOf("Linen Shirt", "Denim Jacket", "Leather Belt", "Chino Trousers", "Everyday Trainers"), shownNames(main))
        // Back on the menu, a category with children opens in place, and its child opens its products.
        main.onBackPressedDispatcher.onBackPressed()
        Compose.tap(shows(main, "Women"), "Women")
        Compose.tap(shows(main, "New In"), "New In")
        assertEquals(listOf("Linen Shirt", "Summer Dress", "Everyday Trainers"), shownNames(main))
    }

    @Test
    fun theTabbedLayoutListsTheChosenCategorysSubcategories() {
        val main = openShop("laplace")
        // The first category is chosen at first; choosing another (its chevron, the third) lists its
        // subcategories beside.
        Compose.toggle(shows(main, "Women", "Men", "Accessories", "New In"), 2)
        shows(main, "Gifts")
    }

    /** A tall screen, so the lazy grid composes its last row. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun theGridLayoutListsTheCategoriesAndTheNewArrivals() {
        val main = openShop("tao")
        Compose.tap(shows(main, "Women", "Men", "Accessories", "Sale", "NEW ARRIVALS"), "NEW ARRIVALS")
        assertEquals(listOf("Linen Shirt", "Summer Dress", "Everyday Trainers"), shownNames(main))
    }

    /** A store with a tab bar on the grid layout gets the categories as tabs, each in its label's colour. */
    @Test
    fun theGridLayoutsTabBarListsTheCategories() {
        useStubConfig {
            getAsJsonObject("screenConfigurations").addProperty("shop", "tao")
            addProperty("tabbedMenu", true)
            getAsJsonObject("theme").add("shopTheme", JsonParser.parseString(
                """{"tao": {"list": {"cell": {}}, "masterList": {"cell": {}}, "navigationBar": {"searchBar": {"searchField": {}}},
                "tabBar": {"tabStyle": {"indicatorColor": "#000000", "indicatorHeight": 2, "label": {"textStyle": {"textColor": "#222222"}}}}}}"""))
        }
        start = AppStart()
        val main = start.launch()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        main.findViewById<View>((0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "Shop" }.itemId).performClick()
        val root = shows(main, "Women", "Men", "Accessories", "Sale")
        // The first "Men" is its tab, above the grid.
        val layouts = mutableListOf<TextLayoutResult>()
        composeNodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Men" }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals(Color(0xFF222222), layouts.first().layoutInput.style.color)
    }

    @Test
    fun theSmartSearchShowsWhatMatchesTheTypedText() {
        val main = openShop()
        val root = shows(main, "Men")
        type(root, "shirt")
        // The product's name is suggested, no category matches, and the product's card is listed.
        val noCategory = root.context.getString(R.string.smart_serach_no_collection)
        waitFor { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))); Compose.texts(root).takeIf { "Linen Shirt" in it && noCategory in it } }!!
        // The suggestions' title is drawn at the size of the store's smart search theme, not at 0 sp.
        val title = root.context.getString(R.string.smart_search_suggestion)
        assertTrue("$title drawn at ${Compose.fontSize(root, title)}", Compose.fontSize(root, title)!!.value > 0)
        val name = waitFor { views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Linen Shirt" } }!!
        // A tap on the found product's card opens its page.
        generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals("1001", shownProduct(main))
    }

    /** The keyboard's search action lists the products that match the typed text. */
    @Test
    fun theKeyboardsSearchListsTheMatches() {
        val main = openShop()
        val root = shows(main, "Men")
        type(root, "scarf")
        field(root).config[SemanticsActions.OnImeAction].action!!.invoke()
        assertEquals(listOf("Wool Scarf"), shownNames(main))
    }

    /** Focuses the search field and types [text] into it. */
    private fun type(root: View, text: String) {
        field(root).config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        field(root).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun field(root: View) = composeNodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
}
