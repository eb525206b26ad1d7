package productgrid

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverFragment
import app.productgrid.ProductListAdapter
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListItem
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The product list that categories, searches and recommendations open (jobs 8 and 10). */
@RunWith(RobolectricTestRunner::class)
class ProductListFragment2Test {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** Job 8: a collection link opens the app on that category's products. */
    @Test
    fun aCategoryLinkListsItsProducts() {
        val main = start.launch("shopapp://collections/c-men")
        assertEquals(listOf("Linen Shirt", "Denim Jacket", "Leather Belt", "Chino Trousers", "Everyday Trainers"), shownNames(main))
    }

    private fun searchFromTheShopTab(term: String): MainActivity {
        val main = start.launch()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val shop = waitFor { (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.firstOrNull { it.title == "Shop" } }
        main.findViewById<View>(shop!!.itemId).performClick()
        val discover = waitFor { main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.view }
        val field = discover!!.findViewById<EditText>(R.id.searchQueryEditText)
        field.setText(term)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        return main
    }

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

    companion object {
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
