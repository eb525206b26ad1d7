/*
 * Robolectric tests of the home page's module views, built from a config that the initializer sets
 * up. The config holds a first homepage of seven modules plus four more homepage entries reached
 * through a row of homepage buttons. Tests launch the app and find views by type, or by exact text
 * through text(). They tap them, then check the product id handed to PDPFragment, which homepage
 * text appears, or which row button is marked. The config also turns on the home search bar and
 * adds a "Members" tab whose index points at the second homepage. Each test ends by stopping the
 * app and clearing the config.
 */
package home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.crypto.ModuleVisibility
import app.home.HomeFragment
import app.pdp.ui.PDPFragment
import app.ui.widget.CategoriesCarouselView
import app.ui.widget.ExpandingLinkListView
import app.ui.widget.SlidingButtonBarView
import com.dorravex.android.ui.common.widget.CategoryCellView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.ui.views.StyledButton
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import productgrid.ProductListFragment2Test
import org.robolectric.RobolectricTestRunner

/** Job 6: the home page's module views, each from a homepage that the stub's config is given here. */
@RunWith(RobolectricTestRunner::class)
class HomeModulesTest {
    /**
     * Every edit lands before AppStart() is built, so the app reads this config from its first
     * start.
     */
    private val start = run {
        useStubConfig {
            // A row of homepage buttons, its selected button marked by the indicator below it.
            // Its third button links to a homepage that the config does not hold.
            val row = """{"moduleType": "VHorizontalStackButton", "attributes": {"titles": ["Main", "Lookbook", "Archive", "Sale", "Outlet"], "selectedSubBorderStyleType": "bottom",
                "links": [{"type": "homepage", "payload": "0"}, {"type": "homepage", "payload": "1"}, {"type": "homepage", "payload": "5"},
                    {"type": "homepage", "payload": "3"}, {"type": "homepage", "payload": "4"}]}}"""
            // The categories carousel shows two ids at two per screen. The sliding bar has two
            // buttons with one title but different links, so a tap can only be told apart by
            // position.
            val modules = JsonParser.parseString(
                """[$row, {"moduleType": "VFullWidthBanner", "attributes": {"title": "Summer edit", "link": {"type": "product", "payload": "1002"}}},
                   {"moduleType": "VTextBox", "attributes": {"bodyText": "Free returns", "capitalised": true}},
                   {"moduleType": "VCategoriesCarousel", "attributes": {"categoryIds": ["c-sale", "c-men"], "numberToDisplay": 2}},
                   {"moduleType": "VBlogCarousel", "attributes": {"buttonTitle": "Read the journal"}},
                   {"moduleType": "VExpandingLinkList", "attributes": {"title": "Help", "useArrowImage": true, "links": [{"type": "product", "title": "Our shirt", "payload": "1001"}]}},
                   {"moduleType": "VSlidingButtonBar", "attributes": {"buttonTitles": ["Shirts", "Shirts"], "links": [{"type": "product", "payload": "1001"}, {"type": "product", "payload": "1002"}]}}]"""
            )
            // The same list is stored under "homepage" and again as entry 0 of "homepages".
            add("homepage", modules)
            // Every further homepage repeats the button row before a single text box, so each
            // stays switchable and can be recognised by its text.
            fun page(text: String) = """[$row, {"moduleType": "VTextBox", "attributes": {"bodyText": "$text"}}]"""
            // The indices are 0 the full list, 1 "Members' page", 2 empty, 3 "Sale page" and 4
            // "Outlet page". The row's links 0, 1, 5, 3 and 4 reach all but index 2, and 5 is past
            // the end of these five entries.
            add("homepages", JsonParser.parseString("""[$modules, ${page("Members' page")}, [], ${page("Sale page")}, ${page("Outlet page")}]"""))
            // Index 1 makes the "Members" tab show "Members' page", as the last test checks.
            addProperty("secondaryHomepageIndex", 1)
            addProperty("homepageSearchNavigationBar", true)
            // Each pair gives a tab's kind and its title; the last test finds its tab by the title
            // "Members".
            tabs("home" to "Home", "secondaryHomepage" to "Members")
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun aBannerOpensTheTargetOfItsLink() {
        val main = start.launch()
        // The banner is found by its title. The text box beside it has "capitalised": true, which
        // the next line expects as isAllCaps.
        val banner = waitFor { text(main.window.decorView, "Summer edit") }!!
        assertEquals(true, text(main.window.decorView, "Free returns")?.isAllCaps)
        assertEquals("Read the journal", waitFor { text(main.window.decorView, "Read the journal") }?.text?.toString())
        (banner.parent as View).performClick()
        // The tap went to the title's parent, not the TextView, and the page opened must be the
        // banner link's "1002".
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }
        assertEquals("1002", page?.arguments?.getString("productId"))
    }

    @Test
    fun theExpandingLinkListShowsItsArrowAndItsLinksOpenTheirTargets() {
        val main = start.launch()
        val list = waitFor { views(main.window.decorView).filterIsInstance<ExpandingLinkListView>().firstOrNull() }!!
        // Before any tap, the arrow shows because useArrowImage is true, and the expand view stays
        // GONE.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(list.binding.arrowImageView.visibility, list.binding.expandView.visibility))
        // The header tap is handled at once, so the link layout is checked with no wait.
        list.binding.layout.performClick()
        assertEquals(View.VISIBLE, list.binding.linkLayout.visibility)
        // The search stays inside the list, so a "Our shirt" text elsewhere cannot be the one
        // tapped.
        text(list, "Our shirt")!!.performClick()
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }
        assertEquals("1001", page?.arguments?.getString("productId"))
    }

    @Test
    fun aSlidingBarButtonOpensItsOwnLinkWhereTwoButtonsShareATitle() {
        val main = start.launch()
        val bar = waitFor { views(main.window.decorView).filterIsInstance<SlidingButtonBarView>().firstOrNull() }!!
        // Both buttons read "Shirts". Taking the last picks the second, whose link is "1002"; a
        // tap on the first would open "1001".
        views(bar).filterIsInstance<TextView>().last { it.text.toString() == "Shirts" }.performClick()
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }
        assertEquals("1002", page?.arguments?.getString("productId"))
    }

    @Test
    fun aHomepageButtonOpensTheHomepageOfItsLinkWhereItIsTheMarkedOne() {
        val main = start.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        // Homepage 0 is shown first, and the button whose link is 0 is "Main", so it alone is
        // marked.
        assertEquals(listOf("Main"), marked(home.requireView()))
        waitFor { views(home.requireView()).filterIsInstance<StyledButton>().firstOrNull { it.binding.titleTextView.text.toString() == "Lookbook" } }!!.binding.buttonView.performClick()
        assertEquals("Members' page", waitFor { text(home.requireView(), "Members' page") }?.text?.toString())
        // After the switch, the row rebuilt on homepage 1 marks only the button that links to 1.
        assertEquals(listOf("Lookbook"), marked(home.requireView()))
    }

    @Test
    fun aHomepageButtonOfAHomepageThatIsNotConfiguredShowsAnEmptyPage() {
        val main = start.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        // "Archive" links to index 5, which none of the five homepages has.
        waitFor { views(home.requireView()).filterIsInstance<StyledButton>().firstOrNull { it.binding.titleTextView.text.toString() == "Archive" } }!!.binding.buttonView.performClick()
        // Only the composable content is searched, and the wait ends once it holds no
        // ModuleVisibility view.
        val modules = waitFor { views(home.binding!!.composableContent).filterIsInstance<ModuleVisibility>().toList().takeIf { it.isEmpty() } }
        assertEquals(emptyList<ModuleVisibility>(), modules)
    }

    @Test
    fun homepageButtonsFromTheFourthToTheFifthHomepageShowEachInTurn() {
        val main = start.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        // "Sale" links to 3 and "Outlet" to 4. The second tap is made on the Sale page's own copy
        // of the row, so each page is reached in turn.
        for ((title, page) in listOf("Sale" to "Sale page", "Outlet" to "Outlet page")) {
            waitFor { views(home.requireView()).filterIsInstance<StyledButton>().firstOrNull { it.binding.titleTextView.text.toString() == title } }!!.binding.buttonView.performClick()
            assertEquals(page, waitFor { text(home.requireView(), page) }?.text?.toString())
        }
    }

    /** The titles of the homepage buttons whose selected indicator shows. */
    private fun marked(root: View) = views(root).filterIsInstance<StyledButton>()
        .filter { it.binding.bottomIndicator.visibility == View.VISIBLE }.map { it.binding.titleTextView.text.toString() }.toList()

    @Test
    fun theSearchBarThatTheConfigPutsOnTheHomePageSearchesForWhatIsTyped() {
        val main = start.launch()
        val home = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        // The field exists and shows only because the config sets homepageSearchNavigationBar.
        val field = home.requireView().findViewById<EditText>(R.id.searchQueryEditText)
        assertEquals(true, field.isShown)
        field.setText("scarf")
        // Enter submits the typed query, and the assertion expects the result list to show "Wool
        // Scarf" alone.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals(listOf("Wool Scarf"), ProductListFragment2Test.shownNames(main))
    }

    @Test
    fun theCategoriesCarouselKeepsTheOrderOfItsIdsAndSharesTheScreensWidthAmongTheNumberToDisplay() {
        val main = start.launch()
        val root = main.window.decorView
        // One frame bitmap is reused across every attempt of the wait below.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        val carousel = waitFor {
            // A screen draws its frames; the compose list lays its module views out when it draws.
            root.draw(frame)
            // The carousel counts only once its "Men" title is on it, so a carousel that is still
            // empty is passed over.
            views(root).filterIsInstance<CategoriesCarouselView>().firstOrNull { text(it, "Men") != null }
        }!!
        // Empty texts are dropped, so only the category titles remain, in the order of the
        // config's ids.
        val titles = views(carousel).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList()
        assertEquals(listOf("Sale", "Men"), titles)
        // With numberToDisplay 2, each cell takes half the screen width rounded. For example, 1080
        // pixels gives 540 and 1081 gives 541.
        val half = Math.round(root.resources.displayMetrics.widthPixels / 2.0).toInt()
        assertEquals(listOf(half, half), views(carousel).filterIsInstance<CategoryCellView>().map { it.layoutParams.width }.toList())
    }

    @Test
    fun theSecondaryHomepageTabShowsTheHomepageOfItsIndex() {
        val main = start.launch()
        // The tab comes from the activity's tab view model, and its navigationId is the view that
        // a tap on the tab bar reaches.
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Members" } }
        main.findViewById<View>(tab!!.navigationId).performClick()
        // isSecondaryHomepage sets the Members tab's HomeFragment apart from the home tab's one.
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.isSecondaryHomepage } }!!
        assertEquals("Members' page", waitFor { text(page.requireView(), "Members' page") }?.text?.toString())
    }

    /**
     * The text must match exactly, and the first such TextView is returned; there is null if none
     * is shown.
     */
    private fun text(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
}
