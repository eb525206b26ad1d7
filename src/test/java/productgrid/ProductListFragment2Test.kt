package productgrid

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverFragment
import app.pdp.ui.PDPFragment
import app.productgrid.ProductListAdapter
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListItem
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubData
import com.dorravex.android.ui.views
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import productlist.ProductListState

/** The product list that categories, searches and recommendations open (jobs 8 and 10). */
@RunWith(RobolectricTestRunner::class)
class ProductListFragment2Test {
    private val start by lazy { AppStart() }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    /** Job 8: a collection link opens the app on that category's products. */
    @Test
    fun aCategoryLinkListsItsProducts() {
        val main = start.launch("shopapp://collections/c-men")
        assertEquals(listOf("Linen Shirt", "Denim Jacket", "Leather Belt", "Chino Trousers", "Everyday Trainers"), shownNames(main))
    }

    /** Jobs 6, 8, 10 to 12: a tap on a product's card opens its product page (its quick add opens the picker: QuickAddTest). */
    @Test
    fun aProductsCardOpensItsPage() {
        val main = start.launch("shopapp://collections/c-men")
        val grid = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull()?.view }!!
            .findViewById<RecyclerView>(R.id.fragment_product_list_list)
        val name = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            views(grid).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Denim Jacket" }
        }!!
        generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals("1002", shownProduct(main))
    }

    private fun searchFromTheShopTab(term: String) = start.launch().also { searchFromTheShopTab(it, term) }

    /** Job 10: a term typed in the Shop tab's search bar lists the products that match it. */
    @Test
    fun aSearchFromTheShopTabListsTheMatches() {
        assertEquals(listOf("Wool Scarf"), shownNames(searchFromTheShopTab("scarf")))
    }

    /** A term that matches nothing shows the no-results message in place of the spinner. */
    @Test
    fun aSearchWithNoMatchSaysSo() {
        val main = searchFromTheShopTab("zzz")
        val list = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull()?.view }
        val message = list!!.findViewById<View>(R.id.fragment_product_no_results_message)
        waitFor { message.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.fragment_product_list_progress).visibility)
    }

    /** The layout toggle turns the grid into a one-column list and back. */
    @Test
    fun theToggleSwitchesBetweenGridAndList() {
        val main = start.launch("shopapp://collections/c-men")
        shownNames(main)
        val list = main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().first().requireView()
        val grid = list.findViewById<RecyclerView>(R.id.fragment_product_list_list)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        list.findViewById<View>(R.id.fragment_product_list_orientation_toggle).performClick()
        waitFor { (grid.layoutManager as GridLayoutManager).spanCount.takeIf { it == 1 } }
        assertEquals(1, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    /** Serves 22 more men's shirts ("Shirt 1" to "Shirt 22") after the data's own products, so lists run past a page (20). */
    private fun moreShirts(config: JsonObject.() -> Unit = {}) = useStubData {
        val products = getAsJsonArray("products")
        val shirt = products[0].asJsonObject
        (1..22).forEach { n -> products.add(shirt.deepCopy().apply { addProperty("id", "${2000 + n}"); addProperty("name", "Shirt $n") }) }
        getAsJsonObject("config").config()
    }

    /** Scrolls the shown list to its end, as a person does, until it holds [count] products; their names. */
    private fun scrolledNames(main: MainActivity, count: Int): List<String>? {
        val grid = main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().first().requireView()
            .findViewById<RecyclerView>(R.id.fragment_product_list_list)
        return waitFor {
            grid.scrollBy(0, 100000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (grid.adapter as ProductListAdapter).currentList.filterIsInstance<ProductListItem.ProductRow>()
                .map { it.productRow.product.productName }.takeIf { it.size >= count }
        }
    }

    /** Job 8's paging: a category longer than a page shows its next page below the first, then, with no more, no loading row. */
    @Test
    fun aLongCategoryShowsItsNextPageBelowTheFirstAndThenEnds() {
        moreShirts()
        val main = start.launch("shopapp://collections/c-men")
        assertEquals(20, shownNames(main)!!.size)
        val list = main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().first()
        val grid = list.requireView().findViewById<RecyclerView>(R.id.fragment_product_list_list)
        // The shopper still scrolls as the empty page past the end arrives, before the list has redrawn it.
        list.viewModel.state.observeForever { state ->
            if ((state as ProductListState.Ready).canFetchMore.not()) {
                grid.scrollBy(0, -500)
                grid.scrollBy(0, 100000)
            }
        }
        assertEquals(listOf("Linen Shirt", "Denim Jacket", "Leather Belt", "Chino Trousers", "Everyday Trainers") + (1..22).map { "Shirt $it" },
            scrolledNames(main, 27))
        waitFor {
            grid.scrollBy(0, 100000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (list.viewModel.state.value as ProductListState.Ready).takeIf { !it.canFetchMore }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // No page past the end is asked for, so no loading row stays below the last products.
        assertEquals(27, (list.viewModel.state.value as ProductListState.Ready).products.size)
    }

    /** A page-based search (usePageBasedSearch) asks for the next page by its number. */
    @Test
    fun aPageBasedSearchShowsItsNextPage() {
        moreShirts { addProperty("usePageBasedSearch", true); addProperty("useFiltersV2", false) }
        val main = searchFromTheShopTab("shirt")
        assertEquals(20, shownNames(main)!!.size)
        assertEquals(listOf("Linen Shirt", "Weekend Outfit") + (1..22).map { "Shirt $it" }, scrolledNames(main, 24))
    }

    companion object {
        /** Sends [term] from the Shop tab's search bar, as the keyboard's Enter does. */
        fun searchFromTheShopTab(main: MainActivity, term: String) {
            val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
            val shop = waitFor { (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.firstOrNull { it.title == "Shop" } }
            main.findViewById<View>(shop!!.itemId).performClick()
            val discover = waitFor { main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.view }
            val field = discover!!.findViewById<EditText>(R.id.searchQueryEditText)
            field.setText(term)
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }

        /** The id of the product whose page [main] shows, once it shows one. */
        fun shownProduct(main: MainActivity) =
            waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }?.arguments?.getString("productId")

        /** The product names of the list that a category, search or recommendation opened. */
        fun shownNames(main: MainActivity): List<String>? {
            val list = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull()?.view }
            val grid = list!!.findViewById<RecyclerView>(R.id.fragment_product_list_list)
            return waitFor {
                (grid.adapter as ProductListAdapter?)?.currentList?.takeIf { it.isNotEmpty() }
                    ?.map { (it as ProductListItem.ProductRow).productRow.product.productName }
            }
        }
    }
}
