/*
 * Robolectric tests of the bookmarks row, custom image grid and category grid modules, all set as
 * the only homepage in the config before AppStart is built. Each test launches, then waits for its
 * module by drawing the window until its views are laid out. It then checks the products, links or
 * column order that the module shows. The bookmarks test saves products through the app's wishlist
 * repository after launch. The image-grid test moves the main looper's clock on before its tap.
 */
package home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.di.AppComponent
import app.pdp.ui.PDPFragment
import app.ui.widget.BookmarksRowView
import app.ui.widget.CategoryGridView
import app.ui.widget.ImageGridView
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productgrid.ProductListFragment2Test.Companion.shownProduct
import org.robolectric.Shadows.shadowOf

/** Job 6: the home page's modules of products, images and categories, from the stub's data. */
@RunWith(RobolectricTestRunner::class)
class HomeProductModulesTest {
    /**
     * The image grid is two images across and one down, with one link per image. The category grid
     * gets three ids to split between its two columns.
     */
    private val start = run {
        useStubConfig {
            add("homepages", JsonParser.parseString(
                """[[{"moduleType": "VBookmarksRow", "attributes": {}},
                   {"moduleType": "VCustomImageGrid", "attributes": {"xImages": 2, "yImages": 1, "imageUrls": ["http://127.0.0.1/a.png", "http://127.0.0.1/b.png"],
                    "links": [{"type": "product", "payload": "1001"}, {"type": "product", "payload": "1004"}]}},
                   {"moduleType": "VCategoryGrid", "attributes": {"categoryPairIds": ["c-sale", "c-men", "c-women"]}}]]"""))
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun theBookmarksRowShowsTheSavedProductsAndOpensOneOnATap() {
        val main = start.launch()
        // The wishlist repository comes from the app's component, and bookmarks are set after
        // launch; the wait below shows that the row picks them up.
        val saved = (start.app.generatedComponent() as AppComponent).wishlistRepositoryProvider.get()
        saved.setBookmark("1002", null)
        saved.setBookmark("1003", null)
        val root = main.window.decorView
        // Each attempt draws, then collects only the two saved names inside the row, and stops
        // once both are there.
        val names = waitFor {
            draw(root)
            views(root).filterIsInstance<BookmarksRowView>().firstOrNull()?.let { row ->
                views(row).filterIsInstance<TextView>().filter { it.text.toString() in setOf("Denim Jacket", "Wool Scarf") }.toList()
            }?.takeIf { it.size == 2 }
        }!!
        // The row lists them in the order they were saved: "1002" first, then "1003".
        assertEquals(listOf("Denim Jacket", "Wool Scarf"), names.map { it.text.toString() })
        // A tap on the card (the nearest view around the name that takes clicks) opens its product's page.
        generateSequence<View>(names[0]) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The card tapped was the first name's, so the product shown must be "1002".
        assertEquals("1002", shownProduct(main))
    }

    @Test
    fun anImageOfTheImageGridOpensItsOwnLink() {
        val main = start.launch()
        val root = main.window.decorView
        // Every ImageView inside the grid is collected, so the size check also proves that the
        // grid adds no other images.
        val images = waitFor { draw(root); views(root).filterIsInstance<ImageGridView>().firstOrNull()?.let { views(it).filterIsInstance<ImageView>().toList() } }!!
        assertEquals(2, images.size)
        // The grid drops a tap within half a second of the last one or of the clock's start; a person's comes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The second image is tapped, and its link is "1004", not the first one's "1001".
        images[1].performClick()
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }
        assertEquals("1004", page?.arguments?.getString("productId"))
    }

    @Test
    fun theCategoryGridFillsItsTwoColumnsInTheOrderOfItsIds() {
        val root = start.launch().window.decorView
        // The wait holds until the second column has children, which only happens once the
        // categories are placed.
        val grid = waitFor { draw(root); views(root).filterIsInstance<CategoryGridView>().firstOrNull { it.binding.secondGroup.childCount > 0 } }!!
        val titles = { column: View -> views(column).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList() }
        // The ids go to the columns in turn, so the first and third ids fall in the first column
        // and the second id in the second: "Sale" and "Women", then "Men".
        assertEquals(listOf("Sale", "Women"), titles(grid.binding.firstGroup))
        assertEquals(listOf("Men"), titles(grid.binding.secondGroup))
    }

    /** A screen draws its frames; the compose list lays its module views out when it draws. */
    private fun draw(root: View) = root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
}
