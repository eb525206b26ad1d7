package home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import app.ui.widget.ProductRecommendationsView
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productgrid.ProductListFragment2Test.Companion.shownProduct

/** Job 6: the home page's recommendations row, from a homepage that the stub's config is given here. */
@RunWith(RobolectricTestRunner::class)
class ProductRecommendationsTest {
    private var start: AppStart? = null

    @After
    fun stop() {
        start?.stop()
        clearStubConfig()
    }

    private fun launch(type: String): MainActivity {
        useStubConfig {
            val modules = JsonParser.parseString("""[{"moduleType": "VProductRecommendations", "attributes": {"recommendationType": "$type"}}]""")
            add("homepage", modules)
            add("homepages", JsonParser.parseString("[$modules]"))
        }
        return AppStart().also { start = it }.launch()
    }

    /** The compose row lays out only when the screen draws a frame. */
    private fun <T> drawn(root: View, read: () -> T?): T? {
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        return waitFor { root.draw(frame); read() }
    }

    @Test
    fun anUnknownTypeHidesTheRow() {
        val root = launch("mostViewed").window.decorView
        assertNotNull(drawn(root) { views(root).filterIsInstance<ProductRecommendationsView>().firstOrNull { it.visibility == View.GONE } })
    }

    @Test
    fun theRowShowsTheRecommendedProductsAndACardOpensItsProduct() {
        val main = launch("zalrizoRelatedProducts")
        val root = main.window.decorView
        // The row's cards are the product cell views; their names are text views.
        val names = drawn(root) {
            views(root).filterIsInstance<ProductRecommendationsView>().firstOrNull()?.let { row ->
                views(row).filterIsInstance<TextView>().filter { it.text.toString() in setOf("Everyday Trainers", "Summer Dress") }.toList()
            }?.takeIf { it.size == 2 }
        }!!
        // A tap on the card (the nearest view around the name that takes clicks) opens its product's page.
        generateSequence<View>(names.first { it.text.toString() == "Summer Dress" }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals("1004", shownProduct(main))
    }
}
