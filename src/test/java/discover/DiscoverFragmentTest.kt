package discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.discover.DiscoverFragment
import app.paging.ProductPagedListAdapter
import category.CategoryProductsFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 7: the Shop tab shows the store's shop menu as tabs; a category with one child lists that
 * child's products, one with none its own.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theShopTabShowsTheMenuAndTheFirstCategorysProducts() {
        val main = start.launch()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val shop = waitFor { (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.firstOrNull { it.title == "Shop" } }
        main.findViewById<View>(shop!!.itemId).performClick()
        val discover = waitFor { main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull() }
        val pager = discover!!.requireView().findViewById<ViewPager>(R.id.viewPager)
        val adapter = waitFor { pager.adapter?.takeIf { it.count > 0 } }!!
        assertEquals(listOf("Women", "Men", "Accessories", "Sale"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })
        // Women has one child, New In: the page lists New In's products.
        val page = waitFor { discover.childFragmentManager.fragments.filterIsInstance<CategoryProductsFragment>().firstOrNull() }
        val grid = page!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val products = waitFor { (grid.adapter as ProductPagedListAdapter).currentList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Linen Shirt", "Summer Dress", "Everyday Trainers"), products!!.map { it.name })
        // Men has no children: its page lists its own products.
        pager.currentItem = 1
        val men = waitFor { discover.childFragmentManager.fragments.filterIsInstance<CategoryProductsFragment>().firstOrNull { it.categoryId == "c-men" }?.view }
        val menGrid = men!!.findViewById<RecyclerView>(R.id.recyclerView)
        val menProducts = waitFor { (menGrid.adapter as ProductPagedListAdapter).currentList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Linen Shirt", "Denim Jacket", "Leather Belt", "Chino Trousers", "Everyday Trainers"), menProducts!!.map { it.name })
    }
}
