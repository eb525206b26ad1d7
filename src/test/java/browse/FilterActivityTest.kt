package browse

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Tag
import app.paging.ProductPagedListAdapter
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.discover.FilterActivity
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The v1 filter screen (useFiltersV2 off), opened by the v1 category screen's filter button (job 9). */
@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {
    private val start: AppStart

    init {
        useStubConfig {
            getAsJsonObject("screenConfigurations").addProperty("productList", "v1")
            addProperty("useFiltersV2", false)
            // Red is configured but no product of Men has it, so only Blue is offered there.
            add("customFilters", JsonParser.parseString("""{"Colour": [
                {"baseTitle": "Blue", "value": "Colour:Blue", "tagType": "Colour", "relation": "equals"},
                {"baseTitle": "Red", "value": "Colour:Red", "tagType": "Colour", "relation": "equals"}]}"""))
        }
        start = AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    private fun tap(root: View, text: String) {
        val label = views(root).first { it is TextView && it !is Button && it.text.toString() == text }
        views(label.parent as View).filterIsInstance<Button>().first().performClick()
    }

    private lateinit var categoryScreen: ActivityController<CategoryActivity>
    private val category get() = categoryScreen.get()

    /** The category screen's filter icon once the person is back on it. */
    private fun filterIcon(): Int {
        categoryScreen.pause().resume()
        return shadowOf(category.findViewById<ImageView>(R.id.sortButton).drawable).createdFromResId
    }

    private fun listed() = (category.findViewById<RecyclerView>(R.id.recyclerView).adapter as ProductPagedListAdapter).currentList.map { it.name }

    /** Opens Men's category screen the first time, then its filter screen from the filter button. */
    private fun openFilters(): FilterActivity {
        if (!::categoryScreen.isInitialized) {
            start.launch("shopapp://collections/c-men")
            categoryScreen = Robolectric.buildActivity(CategoryActivity::class.java, start.nextStarted()).setup()
        }
        category.findViewById<View>(R.id.sortButton).performClick()
        val intent = start.nextStarted()!!
        assertEquals(FilterActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<LinearLayout>(R.id.tagFiltersLayout).takeIf { it.childCount > 0 } }
        return screen
    }

    private fun press(screen: FilterActivity, id: Int) =
        views(screen.findViewById(id)).filterIsInstance<Button>().first().performClick()

    /** A sort order and a relevant tag chosen and applied reorder and narrow the category's list. */
    @Test
    fun aChosenSortAndTagReachTheList() {
        val screen = openFilters()
        val groups = screen.findViewById<LinearLayout>(R.id.tagFiltersLayout)
        val offered = views(groups).filterIsInstance<TextView>().filter { it !is Button }.map { it.text.toString() }.toList()
        assertEquals(listOf("Colour", "Blue"), offered)

        tap(screen.window.decorView, "Price high low")
        tap(screen.window.decorView, "Blue")
        press(screen, R.id.applyFiltersButton)

        assertTrue(screen.isFinishing)
        val blueByPrice = listOf("Denim Jacket", "Linen Shirt")
        assertEquals(blueByPrice, waitFor { listed().takeIf { it == blueByPrice } })
    }

    /** Clear drops an applied sort, and the list takes the category's own order again; the filter icon follows. */
    @Test
    fun clearRestoresTheOwnOrder() {
        val first = openFilters()
        val own = waitFor { listed().takeIf { it.isNotEmpty() } }!!
        tap(first.window.decorView, "Price low high")
        press(first, R.id.applyFiltersButton)
        val byPrice = listOf("Leather Belt", "Linen Shirt", "Chino Trousers", "Denim Jacket", "Everyday Trainers")
        assertEquals(byPrice, waitFor { listed().takeIf { it == byPrice } })
        assertEquals(R.drawable.ic_filter_filled, filterIcon())

        press(openFilters(), R.id.clearFiltersButton)
        assertEquals(own, waitFor { listed().takeIf { it == own } })
        assertEquals(R.drawable.ic_filter_not_filled, filterIcon())
    }

    /** A tag tapped a second time is taken out of its group again. */
    @Test
    fun aTagTappedTwiceIsDropped() {
        val screen = openFilters()
        tap(screen.window.decorView, "Blue")
        tap(screen.window.decorView, "Blue")
        press(screen, R.id.applyFiltersButton)
        assertEquals(emptyList<Tag>(), screen.filterState.state.value!!.tagFilters["Colour"])
    }
}
