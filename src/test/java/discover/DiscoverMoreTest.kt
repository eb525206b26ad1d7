/*
 * Each test launches the app, opens the Shop tab's third page through accessoriesPage, taps a
 * discover-more square by its text with Compose.tap, and compares the product names then shown.
 * The recently viewed test first opens a product page from a deep link and waits until its price
 * is filled in, before it goes to the Shop tab. Each test stops the app afterwards.
 */
package discover

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.discover.CategoriesFragment
import app.discover.DiscoverFragment
import app.modular.product.ProductInfoBar
import app.pdp.ui.PDPFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.views
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppStart
import productgrid.ProductListFragment2Test.Companion.shownNames
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 11 and 12: the discover-more squares under a Shop tab's categories open the trending and
 * recommended lists of the tab's tag, and, once a product has been viewed, the recently viewed one.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverMoreTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun trendingAndRecommendedListTheTabsTaggedProducts() {
        val main = start.launch()
        val page = accessoriesPage(main)
        // On a fresh launch with no product opened, the square list has no recently viewed entry.
        assertFalse("nothing viewed yet", "RECENTLY VIEWED" in Compose.texts(page))
        // Compose.tap reports whether it found and tapped the text, so a missing square fails here
        // rather than at the next assertion.
        assertTrue(Compose.tap(page, "RECOMMENDED FOR YOU"))
        // The accessories, most viewed first.
        assertEquals(listOf("Wool Scarf", "Leather Belt", "Vintage Watch", "Canvas Tote"), shownNames(main))
    }

    @Test
    fun aViewedProductShowsInRecentlyViewed() {
        // Launching with the product deep link makes the product page the first screen shown.
        val main = start.launch("shopapp://products/summer-dress")
        // As a person reads the product before moving on: its price shows.
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull()?.view?.let(::views)
            ?.filterIsInstance<ProductInfoBar>()?.firstOrNull()?.findViewById<TextView>(R.id.priceTextView)?.text?.takeIf { it.isNotEmpty() } }
        val page = accessoriesPage(main)
        assertTrue(Compose.tap(page, "RECENTLY VIEWED"))
        assertEquals(listOf("Summer Dress"), shownNames(main))
    }

    @Test
    fun trendingListsTheTabsMostBought() {
        val main = start.launch()
        assertTrue(Compose.tap(accessoriesPage(main), "TRENDING NOW"))
        // This list holds the same four accessories as the recommended list, but with Canvas Tote
        // ahead of Vintage Watch.
        assertEquals(listOf("Wool Scarf", "Leather Belt", "Canvas Tote", "Vintage Watch"), shownNames(main))
    }

    companion object {
        /** The Shop tab's Accessories page (two subcategories, so a category menu), once its squares show. */
        fun accessoriesPage(main: MainActivity): View {
            // These steps open the Shop tab the same way as openShop in DiscoverFragmentTest.
            val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
            val shop = waitFor { (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.firstOrNull { it.title == "Shop" } }
            main.findViewById<View>(shop!!.itemId).performClick()
            val discover = waitFor { main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.view }
            val pager = discover!!.findViewById<ViewPager>(R.id.viewPager)
            // Page index 2 exists only once the adapter holds more than two pages.
            waitFor { pager.adapter?.takeIf { it.count > 2 } }
            pager.currentItem = 2
            val page = waitFor {
                // first() can be used here because the DiscoverFragment was already found above.
                // The takeIf waits until the squares' text has been composed.
                main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first().childFragmentManager.fragments
                    .filterIsInstance<CategoriesFragment>().firstOrNull()?.view?.takeIf { "TRENDING NOW" in Compose.texts(it) }
            }
            return page!!
        }
    }
}
