/*
 * Launches the app through AppStart and opens the Shop tab by clicking the bottom navigation item
 * titled "Shop". It then inspects DiscoverFragment's ViewPager and the CategoryProductsFragment or
 * CategoriesFragment pages it hosts. Every step goes through waitFor, because fragments, adapters
 * and lists appear only after asynchronous loading. One test counts lifecycle log lines through a
 * planted Timber tree. Another edits the stub config before launch, so each test ends by stopping
 * the app and clearing that config.
 */
package discover

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.discover.CategoriesFragment
import app.discover.DiscoverFragment
import app.paging.ProductPagedListAdapter
import category.CategoryProductsFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productgrid.ProductListFragment2Test.Companion.shownNames
import timber.log.Timber

/**
 * Job 7: the Shop tab shows the store's shop menu as tabs; a category with one child lists that
 * child's products, one with none its own.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentTest {
    /**
     * The lazy delegate builds AppStart only on first access. In the expandedText test, that
     * access comes after useStubConfig has changed the config.
     */
    private val start by lazy { AppStart() }

    @After
    fun stop() {
        start.stop()
        // Clearing the config here keeps one test's useStubConfig edits out of the next test.
        clearStubConfig()
    }

    /** Opens the Shop tab of [main]; its screen. */
    private fun openShop(main: MainActivity): DiscoverFragment {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The lambda yields null until the menu holds an item titled "Shop", and waitFor keeps
        // waiting past that.
        val shop = waitFor { (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.firstOrNull { it.title == "Shop" } }
        // The bottom navigation gives each item's view the menu item's id, so this clicks the Shop
        // tab itself.
        main.findViewById<View>(shop!!.itemId).performClick()
        return waitFor { main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull() }!!
    }

    @Test
    fun theShopTabShowsTheMenuAndTheFirstCategorysProducts() {
        val discover = openShop(start.launch())
        val pager = discover.requireView().findViewById<ViewPager>(R.id.viewPager)
        // Waiting for a count above zero ensures the shop menu has been loaded into pages before
        // the titles are read.
        val adapter = waitFor { pager.adapter?.takeIf { it.count > 0 } }!!
        assertEquals(listOf("Women", "Men", "Accessories", "Sale"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })
        // Women has one child, New In: the page lists New In's products.
        val page = waitFor { discover.childFragmentManager.fragments.filterIsInstance<CategoryProductsFragment>().firstOrNull() }
        val grid = page!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The paged list starts empty, so the check waits for the first loaded page before the
        // names are compared.
        val products = waitFor { (grid.adapter as ProductPagedListAdapter).currentList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Linen Shirt", "Summer Dress", "Everyday Trainers"), products!!.map { it.name })
        // Men has no children: its page lists its own products.
        pager.currentItem = 1
        // The Women page's fragment can still be attached after the swipe, so the Men page is
        // picked by its categoryId "c-men" rather than by position.
        val men = waitFor { discover.childFragmentManager.fragments.filterIsInstance<CategoryProductsFragment>().firstOrNull { it.categoryId == "c-men" }?.view }
        val menGrid = men!!.findViewById<RecyclerView>(R.id.recyclerView)
        val menProducts = waitFor { (menGrid.adapter as ProductPagedListAdapter).currentList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Linen Shirt", "Denim Jacket", "Leather Belt", "Chino Trousers", "Everyday Trainers"), menProducts!!.map { it.name })
    }

    /** Each category page is created once, so the screen's view is counted once. */
    @Test
    fun eachCategoryPageIsCreatedOnce() {
        val steps = mutableListOf<String>()
        // Page lifecycle logs are matched by the class's canonical name plus a space. The rest of
        // each message, such as "onAttach", is the recorded step.
        val page = CategoryProductsFragment::class.java.canonicalName + " "
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Logging may happen off the test thread, so additions to the plain mutable list
                // are synchronized.
                if (message.startsWith(page)) synchronized(steps) { steps += message.removePrefix(page) }
            }
        }
        Timber.plant(tree)
        try {
            val discover = openShop(start.launch())
            waitFor { discover.childFragmentManager.fragments.filterIsInstance<CategoryProductsFragment>().firstOrNull()?.view }
            val attached = steps.count { it == "onAttach" }
            assertTrue(attached > 0)
            // For example, two attaches with only one create would fail here. Every attached page
            // must also be created exactly once.
            assertEquals(attached, steps.count { it == "onCreate" })
        } finally {
            // Uprooting in finally stops the tree from collecting logs in later tests, even when
            // an assertion fails.
            Timber.uproot(tree)
        }
    }

    /** With the expandedText style a category's row lists its subcategories (a third level); one opens its products. */
    @Test
    fun anExpandedRowListsItsSubcategoriesAndOneOpensItsProducts() {
        // The config must be edited before start.launch(), which comes after it here. Index 2 of
        // shopMenu is the third category, and its first child gets a one-entry children array.
        useStubConfig {
            addProperty("categoryStyle", "expandedText")
            // Accessories' Gifts holds New Outfits.
            getAsJsonArray("shopMenu")[2].asJsonObject.getAsJsonArray("children")[0].asJsonObject.add("children", JsonParser.parseString(
                """[{"title": "New Outfits", "link": {"type": "category", "title": "New Outfits", "payload": "c-outfits"}, "children": []}]"""))
        }
        val main = start.launch()
        val discover = openShop(main)
        // Waits for more than two pages so that index 2 exists before it is selected.
        discover.requireView().findViewById<ViewPager>(R.id.viewPager).let { pager -> waitFor { pager.adapter?.takeIf { it.count > 2 } }; pager.currentItem = 2 }
        val outfits = waitFor {
            // The isShown filter skips matching text views that are in the tree but not visible.
            discover.childFragmentManager.fragments.filterIsInstance<CategoriesFragment>().firstOrNull()?.view
                ?.let { page -> views(page).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "New Outfits" && it.isShown } }
        }!!
        outfits.performClick()
        // shownNames comes from ProductListFragment2Test and reads the names of the product list
        // that is now shown.
        assertEquals(listOf("Weekend Outfit", "Harbour Outfit"), shownNames(main))
    }
}
