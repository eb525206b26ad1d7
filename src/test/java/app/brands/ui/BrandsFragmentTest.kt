/*
 * Launches the whole app under Robolectric with a stub config that turns useBrandsV2 off and names
 * "brands" as the brand menu handle, then drives the Brands tab. The test clicks the bar item
 * found through tabBarViewModel and waits for BrandsFragment. It then reads every TextView in the
 * fragment's RecyclerView in view order and expects each letter header just before its brands.
 * Tapping a brand's row must open ProductListFragment2 with a category request for that brand.
 */
package app.brands.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.plp.tasks.ProductsListRequest
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListFragmentOptions
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 13: the brands tab lists the brands of the store's brand menu, A to Z under letter headers; a brand opens its products. */
@RunWith(RobolectricTestRunner::class)
class BrandsFragmentTest {
    /**
     * The stub config is in place before AppStart is created, and stop clears it after each test,
     * so no later test inherits it.
     */
    private val start = run {
        useStubConfig {
            tabs("home" to "Home", "brands" to "Brands", "account" to "Account")
            addProperty("useBrandsV2", false)
            addProperty("brandMenuHandle", "brands")
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun theBrandsTabListsTheBrandMenuUnderLetterHeaders() {
        val main = start.launch()
        // The tab is found by its title, and its navigationId view is clicked as a tap on the bar
        // would be.
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Brands" } }
        main.findViewById<View>(tab!!.navigationId).performClick()
        val brands = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BrandsFragment>().firstOrNull() }
        val list = brands!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // takeIf turns an empty list into null, so the wait does not settle on a list whose rows
        // are not bound yet.
        val rows = waitFor {
            views(list).filterIsInstance<TextView>().map { it.text.toString() }.toList().takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("H", "Highland Mills", "L", "Lumen", "N", "Northwind"), rows)
        // The click goes to the text's parent row rather than to the TextView itself.
        views(list).filterIsInstance<TextView>().first { it.text.toString() == "Lumen" }.let { (it.parent as View).performClick() }
        val products = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull() }
        // The product list's options, kept under the argument key "title", must carry a
        // CategoryRequest for "b-lumen" for the tapped Lumen brand.
        assertEquals(ProductsListRequest.CategoryRequest("b-lumen"), (products?.arguments?.get("title") as ProductListFragmentOptions).purpose)
    }
}
