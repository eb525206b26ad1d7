package app.instagram

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.home.InstagramDotView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.instagrampost.InstagramFeedActivity
import com.dorravex.android.ui.product.ProductActivity
import host.AppStart
import host.AppStart.Companion.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the shoppable feed of an account, opened by the app's navigator as the feed module does; a post's dot opens its product. */
@RunWith(RobolectricTestRunner::class)
class InstagramFeedFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** The captions the feed's list shows once its rows are laid out, and the list. */
    private fun openFeed(username: String): Pair<RecyclerView, List<String>> {
        val main = start.launch()
        main.router.openInstagramFeed(username, "instagram")
        val intent = start.nextStarted()!!
        assertEquals(InstagramFeedActivity::class.java.name, intent.component?.className)
        val feed = Robolectric.buildActivity(InstagramFeedActivity::class.java, intent).setup().get()
        val list = waitFor { feed.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }!!
        val captions = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.instagramFeedCaptionTextView)?.text?.toString() }
                .takeIf { it.isNotEmpty() }
        }
        return list to captions!!
    }

    @Test
    fun theFeedShowsTheAccountsPostsAndAPostsDotOpensItsProduct() {
        val (list, captions) = openFeed("demostore")
        assertEquals(listOf("Linen season", "Ready for the trail"), captions)
        // The two posts and the loading row after them.
        assertEquals(3, list.adapter!!.itemCount)
        // The dots are placed once the post's image has loaded.
        val dot = waitFor { list.getChildAt(0).findViewById<ViewGroup>(R.id.dotsLayout).getChildAt(0) as? InstagramDotView }!!
        dot.performClick()
        val product = start.nextStarted()!!
        assertEquals(ProductActivity::class.java.name, product.component?.className)
        assertEquals("linen-shirt", product.getStringExtra("PRODUCT_HANDLE_EXTRA"))
    }
}
