package browse

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.model.Tag
import app.shared.util.ProductSort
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

    private fun openFilters(): FilterActivity {
        start.launch("shopapp://collections/c-men")
        val category = Robolectric.buildActivity(CategoryActivity::class.java, start.nextStarted()).setup().get()
        category.findViewById<View>(R.id.sortButton).performClick()
        val intent = start.nextStarted()!!
        assertEquals(FilterActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<LinearLayout>(R.id.tagFiltersLayout).takeIf { it.childCount > 0 } }
        return screen
    }

    private fun apply(screen: FilterActivity) =
        views(screen.findViewById(R.id.applyFiltersButton)).filterIsInstance<Button>().first().performClick()

    /** A sort order and a relevant tag chosen and applied become the shared filter settings. */
    @Test
    fun aChosenSortAndTagAreApplied() {
        val screen = openFilters()
        val groups = screen.findViewById<LinearLayout>(R.id.tagFiltersLayout)
        val offered = views(groups).filterIsInstance<TextView>().filter { it !is Button }.map { it.text.toString() }.toList()
        assertEquals(listOf("Colour", "Blue"), offered)

        tap(screen.window.decorView, "Price low high")
        tap(screen.window.decorView, "Blue")
        apply(screen)

        val applied = screen.filterState.state.value!!
        assertEquals("c-men", applied.categoryId)
        assertEquals(ProductSort.PriceLowHigh, applied.productSort)
        assertEquals(listOf("Colour:Blue"), applied.tagFilters["Colour"]!!.map(Tag::value))
        assertTrue(screen.isFinishing)
    }

    /** A tag tapped a second time is taken out of its group again. */
    @Test
    fun aTagTappedTwiceIsDropped() {
        val screen = openFilters()
        tap(screen.window.decorView, "Blue")
        tap(screen.window.decorView, "Blue")
        apply(screen)
        assertEquals(emptyList<Tag>(), screen.filterState.state.value!!.tagFilters["Colour"])
    }
}
