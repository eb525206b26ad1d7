/*
 * Checks the V2 brands screen in a running app, on a stub config with a brands banner on the home
 * page, a star on each brand row and a brands tab. Tests reach the screen from the banner or the
 * tab, then read the ViewPager's pages, each a RecyclerView tagged with its group name. Views lay
 * out only when drawn, so helpers draw into an off-screen canvas on each waitFor poll before
 * searching the hierarchy. The tall h2000dp qualifier lets a whole group lay out at once; the
 * letter test narrows the screen to h360dp so sections start off screen.
 */
package brands.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListAdapter
import app.productgrid.ProductListItem
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.dorravex.ui.brands.FastScrollerLetterView
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Job 13 with brands V2: a page a brand group, its brands A to Z under letters; a brand opens its products, its star marks it a favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BrandsFragmentTest {
    private val start = run {
        useStubConfig {
            // One module list is stored both as "homepage" and, wrapped in a one-element array, as
            // "homepages", so either key yields the banner.
            val modules = JsonParser.parseString(
                """[{"moduleType": "VFullWidthBanner", "attributes": {"title": "All brands", "link": {"type": "brands"}}}]""")
            add("homepage", modules)
            add("homepages", JsonParser.parseString("[$modules]"))
            addProperty("useBrandsV2", true)
            // Each brand row shows a favourite star at its end; the letters show above the list.
            getAsJsonObject("theme").add("brandsTheme", JsonParser.parseString("""{"list": {"cell": {"icon": {"name": "star"}}}, "scroller": {}}"""))
            tabs("home" to "Home", "brands" to "Brands")
        }
        AppStart()
    }

    /**
     * One 480 by 800 canvas is reused for the off-screen draws that force layout; its pixels are
     * not read.
     */
    private val frame = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    /** Opens brands V2 from the home page's 'brands' banner, as a shopper does; gives the screen's view. */
    private fun openBrands(main: MainActivity): View {
        // Each poll draws the decor view so the home modules lay out, and ends once a TextView
        // reading "All brands" exists.
        val banner = waitFor {
            main.window.decorView.draw(frame)
            views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "All brands" }
        }!!
        (banner.parent as View).performClick()
        return waitFor { main.supportFragmentManager.fragments.filterIsInstance<BrandsFragment>().firstOrNull()?.view }!!
    }

    /** The rows of the brand group [group]'s page once [ready] holds, less the letter scroller. */
    private fun <T> rows(brands: View, group: String, ready: (List<View>) -> T?): T = waitFor {
        brands.draw(frame)
        // Pages are told apart by tag, which holds the group name, so "Clothing" picks that
        // group's list whichever page is current.
        val page = views(brands.findViewById(R.id.fragment_brands_view_pager)).filterIsInstance<RecyclerView>().firstOrNull { it.tag == group }
        // The BrandsFastScroller is a child of the page too and is filtered out, so only rows
        // reach ready; a null from ready keeps waitFor polling.
        page?.let { (0 until it.childCount).map(it::getChildAt).filter { row -> row !is BrandsFastScroller } }?.let(ready)
    }!!

    @Test
    fun aBrandGroupListsItsBrandsUnderLettersAndABrandOpensItsProducts() {
        val main = start.launch()
        val brands = openBrands(main)
        val pager = brands.findViewById<ViewPager>(R.id.fragment_brands_view_pager)
        val texts = rows(brands, "Clothing") { rows ->
            rows.flatMap { row -> views(row).filterIsInstance<TextView>().map { v -> v.text.toString() }.toList() }.takeIf { "Northwind" in it }
        }
        // Section letters sit between the brands: each letter row comes just before the brands
        // that start with it, so "H" precedes "Highland Mills".
        assertEquals(listOf("H", "Highland Mills", "L", "Lumen", "N", "Northwind"), texts)
        assertEquals(listOf("Clothing", "Accessories"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        views(pager).filterIsInstance<TextView>().first { it.text.toString() == "Lumen" }.let { (it.parent as View).performClick() }
        val list = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull()?.view }!!
        // The names come from the adapter's currentList, not from views, and every item is cast to
        // ProductRow; an empty list keeps the poll going.
        assertEquals(listOf("Summer Dress", "Knit Jumper", "Silk Blouse"), waitFor {
            (list.findViewById<RecyclerView>(R.id.fragment_product_list_list).adapter as ProductListAdapter?)?.currentList?.takeIf { it.isNotEmpty() }
                ?.map { (it as ProductListItem.ProductRow).productRow.product.productName }
        })
    }

    /** The brands tab opens the same screen, on the store's brand groups. */
    @Test
    fun theBrandsTabOpensTheBrandGroups() {
        val main = start.launch()
        main.findViewById<View>(waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Brands" } }!!.navigationId).performClick()
        val brands = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BrandsFragment>().firstOrNull()?.view }!!
        rows(brands, "Clothing") { rows -> rows.takeIf { it.isNotEmpty() } }
        val pager = brands.findViewById<ViewPager>(R.id.fragment_brands_view_pager)
        assertEquals(listOf("Clothing", "Accessories"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
    }

    @Test
    fun aBrandsStarMarksItAFavourite() {
        val brands = openBrands(start.launch())
        // Finds the row that has a TextView reading name and returns its first ImageButton, or
        // null when no row carries that name.
        fun star(name: String, rows: List<View>) = rows.firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == name } }
            ?.let { row -> views(row).filterIsInstance<ImageButton>().first() }
        rows(brands, "Clothing") { star("Lumen", it) }.performClick()
        // The poll waits until Lumen's star has switched to the filled drawable; Northwind, not
        // tapped, should still show the plain star.
        val stars = rows(brands, "Clothing") { rows ->
            listOf("Lumen", "Northwind").map { shadowOf(star(it, rows)!!.drawable).createdFromResId }.takeIf { it[0] == R.drawable.ic_star_filled }
        }
        assertEquals(listOf(R.drawable.ic_star_filled, R.drawable.ic_star), stars)
    }

    /** The screen is added over the home page: its rows show on white, each with a thin divider at its foot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRowsShowOnWhiteOverTheHomePage() {
        val main = start.launch()
        val brands = openBrands(main)
        // Six rows is the whole Clothing group: three letters and three brands, as the first test
        // lists them.
        val rows = rows(brands, "Clothing") { it.takeIf { rows -> rows.size == 6 } }
        val page = views(brands).filterIsInstance<RecyclerView>().first { it.tag == "Clothing" }
        val drawn = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
        main.window.decorView.draw(Canvas(drawn))
        // The bitmap covers the whole window while row top and bottom are relative to the page, so
        // the page's window offset is added to every y.
        val at = IntArray(2).also(page::getLocationInWindow)
        // Beside each row's text at its middle, then down the page below the last row.
        val ys = rows.map { at[1] + (it.top + it.bottom) / 2 } + (at[1] + rows.last().bottom + 2 until at[1] + page.height step 8)
        // Any sampled y whose pixel, three quarters across the page, is not white is kept, so the
        // expected empty list means all of them are white.
        assertEquals(emptyList<Int>(), ys.filter { drawn.getPixel(at[0] + page.width * 3 / 4, it) != Color.WHITE })
    }

    @Test
    @Config(qualifiers = "h360dp")
    fun aTappedLetterScrollsThePageToItsSection() {
        val brands = openBrands(start.launch())
        rows(brands, "Clothing") { it.takeIf { rows -> rows.size > 1 } }
        val page = views(brands).filterIsInstance<RecyclerView>().first { it.tag == "Clothing" }
        // The letter strip has zero width and no children until it has laid out its letters, so
        // the poll waits for both.
        val letters = waitFor { views(page).filterIsInstance<FastScrollerLetterView>().firstOrNull { it.width > 0 && it.childCount > 0 } }!!
        val layout = page.layoutManager as LinearLayoutManager
        // north is the adapter position of the "N" section header.
        val north = (page.adapter as BrandsListAdapter).currentList.indexOfFirst { it is BrandsListItem.SectionItem && it.text == "N" }
        // At h360dp the N header must start below the last fully visible row, or the final check
        // would pass without any scroll; the message records the position and the page height.
        assertTrue("${layout.findLastCompletelyVisibleItemPosition()} ${page.height} $north", layout.findLastCompletelyVisibleItemPosition() < north)
        // x is the middle of N's slot when the strip's width is shared equally among its letters:
        // with H, L and N on 300 px, N has index 2 and x = 2.5 × 300 / 3 = 250.
        val x = (letters.letters.indexOf("N") + 0.5f) * letters.width / letters.letters.size
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, 1f, 0)) }
        assertEquals("page ${page.height}", north, waitFor {
            // Idling the main looper 100 ms per poll lets the scroll run, and drawing lays the
            // list out again before the visible position is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            page.draw(frame)
            north.takeIf { layout.findLastCompletelyVisibleItemPosition() >= it }
        })
    }
}
