package browse

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.paging.ProductPagedListAdapter
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The v1 product list (screenConfigurations.productList "v1"): a category opens CategoryActivity (job 8). */
@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest {
    private val start: AppStart

    init {
        useStubConfig { getAsJsonObject("screenConfigurations").addProperty("productList", "v1") }
        start = AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    /** A collection link opens the category screen on that category's title and products. */
    @Test
    fun aCategoryLinkListsItsProducts() {
        start.launch("shopapp://collections/c-women")
        val intent = start.nextStarted()!!
        assertEquals(CategoryActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val names = waitFor { (grid.adapter as ProductPagedListAdapter).currentList.takeIf { it.isNotEmpty() }?.map { it.name } }
        assertEquals(listOf("Summer Dress", "Knit Jumper", "Silk Blouse", "Everyday Trainers"), names)
        assertEquals("Women", screen.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.productResultsProgressBar).visibility)
    }
}
