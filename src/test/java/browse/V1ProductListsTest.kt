package browse

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonPrimitive
import androidx.recyclerview.widget.RecyclerView
import app.modular.product.ProductInfoBar
import app.paging.ProductPagedListAdapter
import app.pdp.ui.PDPFragment
import app.productgrid.ProductCellRowViewHolder
import app.util.DimensionUtils
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.discover.RecentlyViewedActivity
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.android.ui.discover.ZalrizoProductsActivity
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import discover.DiscoverMoreTest.Companion.accessoriesPage
import host.AppStart
import productgrid.ProductListFragment2Test.Companion.searchFromTheShopTab
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import timber.log.Timber

/**
 * The v1 product lists (screenConfigurations.productList "v1"): a category opens CategoryActivity (job 8); the
 * discover-more squares open ZalrizoProductsActivity (trending, recommended; job 11) and RecentlyViewedActivity (job 12).
 */
@RunWith(RobolectricTestRunner::class)
class V1ProductListsTest {
    private val start by lazy { AppStart() }

    init {
        useStubConfig { getAsJsonObject("screenConfigurations").addProperty("productList", "v1") }
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
        Timber.uprootAll()
    }

    /** Opens the screen that the tap started, as [type], and returns the product names its grid shows. */
    private fun <T : Activity> shown(type: Class<T>): Pair<T, List<String>?> {
        val intent = start.nextStarted()!!
        assertEquals(type.name, intent.component?.className)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The loading row that the list's end asks for is no product.
        return screen to waitFor { (grid.adapter as ProductPagedListAdapter).currentList.filter { it.id != "loading" }.takeIf { it.isNotEmpty() }?.map { it.name } }
    }

    /** A collection link opens the category screen on that category's title and products. */
    @Test
    fun aCategoryLinkListsItsProducts() {
        start.launch("shopapp://collections/c-women")
        val (screen, names) = shown(CategoryActivity::class.java)
        assertEquals(listOf("Summer Dress", "Knit Jumper", "Silk Blouse", "Everyday Trainers"), names)
        assertEquals("Women", screen.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.productResultsProgressBar).visibility)
    }

    /** Job 10: a search from the Shop tab's bar opens the search screen on the matches, its grid inset as the config's lists are. */
    @Test
    fun aSearchListsTheMatches() {
        searchFromTheShopTab(start.launch(), "scarf")
        val (screen, names) = shown(SearchActivity::class.java)
        assertEquals(listOf("Wool Scarf"), names)
        assertEquals(DimensionUtils.dpToPx(8), screen.findViewById<RecyclerView>(R.id.recyclerView).paddingTop)
    }

    /** A search that matches nothing says so in place of an empty grid. */
    @Test
    fun aSearchWithNoMatchSaysSo() {
        searchFromTheShopTab(start.launch(), "zzz")
        val screen = Robolectric.buildActivity(SearchActivity::class.java, start.nextStarted()).setup().get()
        val message = screen.findViewById<View>(R.id.noResultsView)
        assertEquals(View.VISIBLE, waitFor { message.visibility.takeIf { it == View.VISIBLE } })
    }

    @Test
    fun recommendedAndTrendingListTheTabsTaggedProductsInTheirRanking() {
        val events = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { events += message }
        })
        val page = accessoriesPage(start.launch())
        assertTrue(Compose.tap(page, "RECOMMENDED FOR YOU"))
        val (screen, names) = shown(ZalrizoProductsActivity::class.java)
        // The accessories, most viewed first.
        assertEquals(listOf("Wool Scarf", "Leather Belt", "Vintage Watch", "Canvas Tote"), names)
        assertEquals("RECOMMENDED FOR YOU", screen.findViewById<TextView>(R.id.titleTextView).text.toString())
        // Tapping a product tracks that the recommendations led to it, and opens it.
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); (grid.findViewHolderForAdapterPosition(0) as ProductCellRowViewHolder?)?.cellView?.getChildAt(0) }!!.performClick()
        assertTrue(events.any { it.startsWith("Sending analytics event: influenced_by_zalrizo") })
        assertEquals("1003", start.nextStarted()!!.getStringExtra("PRODUCT_ID_EXTRA"))
        assertTrue(Compose.tap(page, "TRENDING NOW"))
        // Most bought first: the one scarf sold, then the rest in the catalogue's order.
        assertEquals(listOf("Wool Scarf", "Leather Belt", "Canvas Tote", "Vintage Watch"), shown(ZalrizoProductsActivity::class.java).second)
    }

    /** A tab whose tag no product has: its recommendations say so in place of the grid. */
    @Test
    fun recommendedWithNothingTaggedSaysSo() {
        useStubConfig {
            getAsJsonObject("screenConfigurations").addProperty("productList", "v1")
            getAsJsonArray("discoverMoreZalrizoTags").set(2, JsonPrimitive("clearance"))
        }
        assertTrue(Compose.tap(accessoriesPage(start.launch()), "RECOMMENDED FOR YOU"))
        val screen = Robolectric.buildActivity(ZalrizoProductsActivity::class.java, start.nextStarted()).setup().get()
        val message = screen.findViewById<View>(R.id.noResultsView)
        assertEquals(View.VISIBLE, waitFor { message.visibility.takeIf { it == View.VISIBLE } })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun aViewedProductShowsInRecentlyViewed() {
        val main = start.launch("shopapp://products/summer-dress")
        // As a person reads the product before moving on: its price shows.
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull()?.view?.let(::views)
            ?.filterIsInstance<ProductInfoBar>()?.firstOrNull()?.findViewById<TextView>(R.id.priceTextView)?.text?.takeIf { it.isNotEmpty() } }
        assertTrue(Compose.tap(accessoriesPage(main), "RECENTLY VIEWED"))
        assertEquals(listOf("Summer Dress"), shown(RecentlyViewedActivity::class.java).second)
    }

    /** The list's type is a required extra: a screen started without one fails naming it. */
    @Test
    fun aListStartedWithoutItsTypeIsRefused() {
        val intent = Intent(start.app, ZalrizoProductsActivity::class.java).putExtra("TITLE_EXTRA", "Sale")
        val error = assertThrows(IllegalArgumentException::class.java) { Robolectric.buildActivity(ZalrizoProductsActivity::class.java, intent).setup() }
        assertEquals("ZALRIZO_TYPE_EXTRA", error.message)
    }
}
