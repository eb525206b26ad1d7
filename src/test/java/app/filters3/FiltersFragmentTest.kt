package app.filters3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.productgrid.ProductListAdapter
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListItem
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 9: the filter screen that a category's list opens narrows and sorts that list. */
@RunWith(RobolectricTestRunner::class)
class FiltersFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun shownNames(main: MainActivity, expected: List<String>? = null): List<String>? {
        val root = main.window.decorView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        var last: List<String>? = null
        return waitFor {
            // As time passes for a person: the screens' transitions run their course.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(frame)
            val list = main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull()?.view
            val grid = list?.findViewById<RecyclerView>(R.id.fragment_product_list_list)
            last = (grid?.adapter as ProductListAdapter?)?.currentList?.takeIf { it.isNotEmpty() }
                ?.map { (it as ProductListItem.ProductRow).productRow.product.productName }
            last?.takeIf { expected == null || it == expected }
        } ?: last
    }

    /** Opens the men's list, then its filter screen, and taps [taps] in order on it. */
    private fun filter(vararg taps: String): MainActivity {
        val main = start.launch("shopapp://collections/c-men")
        shownNames(main)
        main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().first().requireView()
            .findViewById<View>(R.id.fragment_product_list_filter_button).performClick()
        val screen = waitFor { main.supportFragmentManager.fragments.filterIsInstance<FiltersFragment>().firstOrNull()?.view }!!
        val root = main.window.decorView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        for (text in taps) {
            // The screen lays its groups out as it draws its frames; a person sees each tap land before the next.
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); root.draw(frame); Compose.fontSize(screen, text) } ?: throw AssertionError("$text not in ${Compose.texts(screen)}")
            // A label that a person taps is drawn at the size the store's theme gives it, not at 0 sp.
            assertTrue("$text drawn at ${Compose.fontSize(screen, text)}", Compose.fontSize(screen, text)!!.value > 0)
            Compose.tap(screen, text)
        }
        return main
    }

    @Test
    fun aBrandPickedOnTheFilterScreenNarrowsTheList() {
        val main = filter("Brand", "Highland Mills", "Apply filter")
        assertEquals(listOf("Leather Belt"), shownNames(main, listOf("Leather Belt")))
    }

    /** Values of one group add up; the sort group orders what they leave. */
    @Test
    fun twoBrandsAndASortOrderTheirProducts() {
        val main = filter("Brand", "Highland Mills", "Stride", "Sort by", "Price high low", "Apply filter")
        val expected = listOf("Everyday Trainers", "Leather Belt")
        assertEquals(expected, shownNames(main, expected))
    }

    /** Values of two groups add up to nothing: the list says so. */
    @Test
    fun aChoiceNoProductMatchesShowsNoResults() {
        val main = filter("Brand", "Highland Mills", "Size", "38", "Apply filter")
        val message = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull()?.view
                ?.findViewById<TextView>(R.id.fragment_product_no_results_message)?.takeIf { it.isShown }
        }
        assertEquals("No results", message?.text?.toString())
    }
}
