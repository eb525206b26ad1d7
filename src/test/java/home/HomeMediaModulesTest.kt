/*
 * Robolectric tests that launch the app on a homepage of two image carousels and a video player,
 * then check where taps lead and that the paging carousel turns its own pages. The homepage list
 * is written into the config before AppStart is built. Each test launches, waits for the module
 * views by drawing the window on every attempt, and acts on them. After each test the app is
 * stopped and the config cleared, so the next test's initializer edits a fresh config.
 */
package home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.pdp.ui.PDPFragment
import app.ui.widget.ImageCarouselView
import app.ui.widget.VideoPlayerView
import com.dorravex.android.ui.ExoVideoView
import com.dorravex.android.ui.module.widget.VImageCarouselImageView
import com.dorravex.android.ui.clearStubConfig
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

/** Job 6: the home page's image carousels, as a list and as pages that turn on their own, and its video. */
@RunWith(RobolectricTestRunner::class)
class HomeMediaModulesTest {
    /**
     * The config is edited before AppStart() is built, so the launched app reads these three
     * modules as its only homepage. The first carousel has no scrollStyle and is found by its
     * RecyclerView. The second pages and is animated.
     */
    private val start = run {
        useStubConfig {
            add("homepages", JsonParser.parseString(
                """[[{"moduleType": "VImageCarousel", "height": 100, "attributes": {"images": ["http://127.0.0.1/a.png", "http://127.0.0.1/b.png"], "imageWidth": 120,
                    "links": [{"type": "product", "payload": "1001"}, {"type": "product", "payload": "1004"}]}},
                   {"moduleType": "VImageCarousel", "height": 100, "attributes": {"scrollStyle": "paging", "animated": true,
                    "images": ["http://127.0.0.1/c.png", "http://127.0.0.1/d.png"]}},
                   {"moduleType": "VVideoPlayer", "attributes": {"link": {"type": "product", "payload": "1002"}}}]]"""))
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun anImageOfTheListOpensItsOwnLink() {
        val main = start.launch()
        val root = main.window.decorView
        // Each attempt draws first, since the module views are laid out only then. The list
        // carousel is the one whose RecyclerView is visible, and the wait ends once both of its
        // images exist.
        val images = waitFor { draw(root); carousel(root, RecyclerView::class.java)?.let { views(it).filterIsInstance<VImageCarouselImageView>().toList() }?.takeIf { it.size == 2 } }!!
        // The second image carries the second link, so the product page must receive "1004", not
        // the first link's "1001".
        images[1].performClick()
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }
        assertEquals("1004", page?.arguments?.getString("productId"))
    }

    @Test
    fun thePagesTurnOnTheirOwnAndStartAgainAfterTheLast() {
        val root = start.launch().window.decorView
        val pager = waitFor { draw(root); carousel(root, ViewPager::class.java)?.let { views(it).filterIsInstance<ViewPager>().first() } }!!
        assertEquals(2, pager.adapter?.count)
        // Index 1 and then 0: with no tap, the pager moves forward and, after its last page,
        // returns to the first; waitFor polls until each index is seen.
        assertEquals(1, waitFor { pager.currentItem.takeIf { it == 1 } })
        assertEquals(0, waitFor { pager.currentItem.takeIf { it == 0 } })
    }

    @Test
    fun aTapOnTheVideoOpensItsLink() {
        val main = start.launch()
        val root = main.window.decorView
        // Only an ExoVideoView whose direct parent is a VideoPlayerView counts, so a video view
        // elsewhere on screen is not the one tapped.
        waitFor { draw(root); views(root).filterIsInstance<ExoVideoView>().firstOrNull { it.parent is VideoPlayerView } }!!.performClick()
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }
        assertEquals("1002", page?.arguments?.getString("productId"))
    }

    /** The carousel whose visible scroller is of [type]. */
    private fun carousel(root: View, type: Class<out View>) = views(root).filterIsInstance<ImageCarouselView>()
        .firstOrNull { c -> views(c).any { type.isInstance(it) && it.visibility == View.VISIBLE } }

    /**
     * Draws into a throwaway bitmap the size of the window; only the layout it triggers matters.
     */
    private fun draw(root: View) = root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
}
