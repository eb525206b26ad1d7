/*
 * Robolectric tests of the category row and product grid modules. Most tests launch through
 * launch(), which writes that test's homepage and product cell style into the config and can act
 * on the app's component before the activity starts. With standard cells, shown() checks
 * TextViews; with plp cells, composeNodes checks the compose nodes. Each wait draws the window on
 * every attempt, so the module views get laid out. The last test adds a product grid to the
 * product page instead and opens a product by deep link.
 */
package home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import app.di.AppComponent
import app.ui.widget.ProductGridView
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.module.widget.VCategoryRow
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
import pdp.pageModule
import presentation.product.state.ViewState
import productgrid.ProductListFragment2Test.Companion.shownProduct

/** Job 6: the home page's category row and product grid, from a homepage that the stub's config is given here. */
@RunWith(RobolectricTestRunner::class)
class HomeProductRowsTest {
    /**
     * Each test builds its own AppStart after editing the config, so this stays null until launch
     * and stop() tolerates that.
     */
    private var start: AppStart? = null

    @After
    fun stop() {
        start?.stop()
        clearStubConfig()
    }

    /**
     * Writes the config, builds the app, runs before() on its component, then launches; the order
     * lets before() seed data that the homepage reads on its first load.
     */
    private fun launch(modules: String, cellStyle: String = "standard", before: AppComponent.() -> Unit = {}): MainActivity {
        useStubConfig {
            // The modules string is one homepage's array; the brackets make it the single entry of
            // "homepages".
            add("homepages", JsonParser.parseString("[$modules]"))
            addProperty("productCellStyle", cellStyle)
        }
        // start is assigned before launch(), so stop() still stops this app if the launch throws.
        return AppStart().also { start = it; (it.app.generatedComponent() as AppComponent).before() }.launch()
    }

    /** The texts of the first [T] on screen that shows all of [wanted], once it does. */
    private inline fun <reified T : View> shown(root: View, wanted: Set<String>): List<TextView> = waitFor {
        // Drawing on every attempt makes the module views lay themselves out.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        // Only the first T is checked. A text that is not shown does not count, and the wait ends
        // only when the shown texts, as a set, equal wanted exactly.
        views(root).filterIsInstance<T>().firstOrNull()?.let { module ->
            views(module).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() in wanted }.toList()
        }?.takeIf { found -> found.map { it.text.toString() }.toSet() == wanted }
    }!!

    @Test
    fun theCategoryRowShowsItsTitleAndItsCategorysProductsAndOpensOne() {
        // The row gets a title and one category, "c-women".
        val main = launch("""[{"moduleType": "VCategoryRow", "attributes": {"title": "Women's picks", "categoryId": "c-women"}}]""")
        val root = main.window.decorView
        // This waits until the title and both products of that category show inside the row.
        val texts = shown<VCategoryRow>(root, setOf("Women's picks", "Summer Dress", "Knit Jumper"))
        // Products of other categories stay out.
        assertEquals(emptyList<String>(), views(root).filterIsInstance<TextView>().filter { it.text.toString() == "Linen Shirt" }.toList())
        // A tap on the card (the nearest view around the name that takes clicks) opens its product's page.
        generateSequence<View>(texts.first { it.text.toString() == "Knit Jumper" }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The card tapped was "Knit Jumper", whose product id is "1006".
        assertEquals("1006", shownProduct(main))
    }

    @Test
    fun theCategoryRowOfThePlpCellsDrawsItsProductsInCompose() {
        // There is no title in the config, and the cells use the plp style.
        val root = launch("""[{"moduleType": "VCategoryRow", "attributes": {"categoryId": "c-men"}}]""", cellStyle = "plp").window.decorView
        // The plp cells are compose cards: their names are compose texts.
        val row = waitFor {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            views(root).filterIsInstance<VCategoryRow>().firstOrNull { row -> listOf("Linen Shirt", "Denim Jacket").all { composeNodes(row, it).isNotEmpty() } }
        }!!
        // "Summer Dress" is not in the men's category, so no compose node in the row carries that
        // name.
        assertEquals(emptyList<Any>(), composeNodes(row, "Summer Dress"))
        // With plp cells the row's RecyclerView stays hidden, and the next line expects its title
        // view hidden too, since the config gives no title.
        assertEquals(View.GONE, row.binding.recyclerView.visibility)
        assertEquals(View.GONE, row.binding.titleTextView.visibility)
    }

    @Test
    fun theProductGridShowsTheFirstProductsOfItsCategoryInTwoColumnsAndOpensOne() {
        // Only the first two products of "c-new" may show.
        val main = launch("""[{"moduleType": "VProductGrid", "attributes": {"categoryId": "c-new", "productLimit": 2}}]""")
        val root = main.window.decorView
        val texts = shown<ProductGridView>(root, setOf("Linen Shirt", "Summer Dress"))
        val grid = views(root).filterIsInstance<ProductGridView>().first()
        // "Everyday Trainers" is kept in the filter, so it would be caught if the limit failed to
        // hold it out.
        val names = { column: View -> views(column).filterIsInstance<TextView>().map { it.text.toString() }.filter { it in setOf("Linen Shirt", "Summer Dress", "Everyday Trainers") }.toList() }
        // The limit keeps the third product of the category out.
        assertEquals(listOf("Linen Shirt"), names(grid.binding.column1Layout))
        // The products alternate between columns: the first goes in column 1 and the second in
        // column 2.
        assertEquals(listOf("Summer Dress"), names(grid.binding.column2Layout))
        generateSequence<View>(texts.first { it.text.toString() == "Summer Dress" }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The card tapped was "Summer Dress", whose product id is "1004".
        assertEquals("1004", shownProduct(main))
    }

    @Test
    fun theProductGridOfTheCategoryTypeDrawsUpToItsLimitInCompose() {
        // This is the category recommendation type, with a limit of 2 and plp cells.
        val root = launch("""[{"moduleType": "VProductGrid", "attributes": {"recommendationType": "category", "categoryId": "c-men", "productLimit": 2}}]""", cellStyle = "plp").window.decorView
        val grid = waitFor {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            views(root).filterIsInstance<ProductGridView>().firstOrNull { grid -> listOf("Linen Shirt", "Denim Jacket").all { composeNodes(grid, it).isNotEmpty() } }
        }!!
        // With the limit at 2, "Leather Belt" is never drawn, and the view-based columns stay
        // hidden.
        assertEquals(emptyList<Any>(), composeNodes(grid, "Leather Belt"))
        assertEquals(View.GONE, grid.binding.column1Layout.visibility)
    }

    @Test
    fun theProductGridOfTheRecentlyViewedTypeDrawsTheViewedProducts() {
        // before() saves the ids "1003" and "1007" as favourites before launch; the wait expects
        // the grid to draw their names.
        val root = launch("""[{"moduleType": "VProductGrid", "attributes": {"recommendationType": "recentlyViewed"}}]""", cellStyle = "plp") {
            vennSharedPreferencesProvider.get().setFavoriteIds(listOf("1003", "1007"))
        }.window.decorView
        val grid = waitFor {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            views(root).filterIsInstance<ProductGridView>().firstOrNull { grid -> listOf("Wool Scarf", "Canvas Tote").all { composeNodes(grid, it).isNotEmpty() } }
        }
        // A null grid, from a wait that found none, fails this check as well.
        assertEquals(View.VISIBLE, grid?.binding?.root?.visibility)
    }

    @Test
    fun theCategoryRowOfTheRecentlyViewedIdShowsTheViewedProducts() {
        // "recentlyViewed" is given as the category id here, not as a recommendation type, and the
        // same two saved ids must show.
        val root = launch("""[{"moduleType": "VCategoryRow", "attributes": {"categoryId": "recentlyViewed"}}]""", cellStyle = "plp") {
            vennSharedPreferencesProvider.get().setFavoriteIds(listOf("1003", "1007"))
        }.window.decorView
        val row = waitFor {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            views(root).filterIsInstance<VCategoryRow>().firstOrNull { row -> listOf("Wool Scarf", "Canvas Tote").all { composeNodes(row, it).isNotEmpty() } }
        }
        assertEquals(View.VISIBLE, row?.binding?.root?.visibility)
    }

    @Test
    fun theProductGridOfTheShopifyTypeWaitsForTheProductPageAndDrawsItsRecommendations() {
        // The grid is appended to the product page's module array, so the config must already hold
        // "productPage" as an array.
        useStubConfig {
            getAsJsonArray("productPage").add(JsonParser.parseString("""{"moduleType": "VProductGrid", "attributes": {"recommendationType": "shopify"}}"""))
            addProperty("productCellStyle", "plp")
        }
        // The deep link opens the product page straight away, with no homepage step.
        val main = AppStart().also { start = it }.launch("shopapp://products/denim-jacket")
        // pageModule picks the ProductGridView out of the open product page.
        val grid = pageModule<ProductGridView>(main)
        val state = grid.modularProductViewViewModel.state
        val root = main.window.decorView
        // On each attempt, a Ready state with no recommendations gets the page's own product as
        // its one recommendation, then the window is drawn. The wait ends once the grid draws
        // "Denim Jacket".
        waitFor {
            // The recommendations reach the page after its product, as a loader copies them into the state.
            (state.value as? ViewState.Ready)?.takeIf { it.recommendedList.isEmpty() }?.let { state.value = it.copy(recommendedList = listOf(it.product.product!!)) }
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            composeNodes(grid, "Denim Jacket").ifEmpty { null }
        }!!
        // Once a recommendation is drawn, the grid's root must be visible.
        assertEquals(View.VISIBLE, grid.binding.root.visibility)
    }
}
