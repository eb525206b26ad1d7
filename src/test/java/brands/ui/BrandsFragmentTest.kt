package brands.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListAdapter
import app.productgrid.ProductListItem
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 13 with brands V2: a page a brand group, its brands A to Z under letters; a brand opens its products. */
@RunWith(RobolectricTestRunner::class)
class BrandsFragmentTest {
    private val start = run {
        useStubConfig {
            val modules = JsonParser.parseString(
                """[{"moduleType": "VFullWidthBanner", "attributes": {"title": "All brands", "link": {"type": "brands"}}}]""")
            add("homepage", modules)
            add("homepages", JsonParser.parseString("[$modules]"))
            addProperty("useBrandsV2", true)
            addProperty("brandMenuHandle", "brand-groups")
            tabs("home" to "Home")
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun aBrandGroupListsItsBrandsUnderLettersAndABrandOpensItsProducts() {
        val main = start.launch()
        val frame = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        val banner = waitFor {
            main.window.decorView.draw(frame)
            views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "All brands" }
        }!!
        (banner.parent as View).performClick()
        val brands = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BrandsFragment>().firstOrNull()?.view }!!
        val pager = brands.findViewById<ViewPager>(R.id.fragment_brands_view_pager)
        val rows = waitFor {
            brands.draw(frame)
            val page = views(pager).filterIsInstance<RecyclerView>().firstOrNull { it.tag == "Clothing" }
            // The rows' texts, less the letter scroller's.
            page?.let { (0 until it.childCount).map(it::getChildAt).filter { row -> row !is BrandsFastScroller } }
                ?.flatMap { row -> views(row).filterIsInstance<TextView>().map { v -> v.text.toString() }.toList() }
                ?.takeIf { "Northwind" in it }
        }!!
        assertEquals(listOf("H", "Highland Mills", "L", "Lumen", "N", "Northwind"), rows)
        assertEquals(listOf("Clothing", "Accessories"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        views(pager).filterIsInstance<TextView>().first { it.text.toString() == "Lumen" }.let { (it.parent as View).performClick() }
        val list = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull()?.view }!!
        assertEquals(listOf("Summer Dress", "Knit Jumper", "Silk Blouse"), waitFor {
            (list.findViewById<RecyclerView>(R.id.fragment_product_list_list).adapter as ProductListAdapter?)?.currentList?.takeIf { it.isNotEmpty() }
                ?.map { (it as ProductListItem.ProductRow).productRow.product.productName }
        })
    }
}
