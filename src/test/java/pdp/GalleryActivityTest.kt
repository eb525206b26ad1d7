/*
 * Launches the app on a product deep link, taps the first photo of the product page's photo grid
 * once it is visible, and builds GalleryActivity from the intent that tap starts. It then checks
 * that the pager holds two pages and shows the second, and that the shown image, its drawable's
 * bounds mapped through its image matrix, spans the view's full width with its vertical middle at
 * the view's middle.
 */
package pdp

import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.modular.product.ProductPhotoGridView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.product.GalleryActivity
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 22: a photo of the product page's grid opens the full-screen gallery on that photo, fitted to the screen. */
@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aGridPhotoOpensTheGalleryAtThatPhoto() {
        val main = start.launch("shopapp://products/denim-jacket")
        // Waits for both the grid and a visible first image, since either may come later than the
        // page itself.
        val photo = waitFor {
            views(main.window.decorView).filterIsInstance<ProductPhotoGridView>().firstOrNull()
                ?.binding?.imageView1?.takeIf { it.visibility == View.VISIBLE }
        }!!
        photo.performClick()
        val intent = start.nextStarted()!!
        assertEquals(GalleryActivity::class.java.name, intent.component?.className)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val pager = gallery.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, waitFor { pager.adapter?.count })
        // The gallery opens on the second of its two pages.
        assertEquals(1, pager.currentItem)
        // Each photo is fitted to the screen: as wide as the page, its middle at the page's middle.
        val page = waitFor { views(pager).filterIsInstance<ImageView>().firstOrNull { it.drawable != null && !it.isLayoutRequested } }!!
        // mapRect turns the drawable's own bounds into the view's coordinates, which the asserts
        // compare within 1 px.
        val drawn = RectF(page.drawable.bounds).also { page.imageMatrix.mapRect(it) }
        assertEquals(page.width.toFloat(), drawn.width(), 1f)
        assertEquals(page.height / 2f, drawn.centerY(), 1f)
    }
}
