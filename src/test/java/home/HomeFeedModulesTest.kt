/*
 * Replaces the stub config's homepages with a single page holding a shoppable Instagram module and
 * a blog post carousel limited to one post. This happens before AppStart is created. Each test
 * launches the app, draws the window until the module's content appears, and taps it. Instagram
 * taps are checked through the intents recorded by start.nextStarted, while the blog tap is
 * checked through the BlogPostFragment it adds. After each test the app stops and the config is
 * cleared.
 */
package home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.modular.product.BlogPostCarousel
import app.ui.widget.ShoppableInstagramModuleView
import blog.BlogPostFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.instagrampost.InstagramFeedActivity
import com.dorravex.android.ui.instagrampost.InstagramPostActivity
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

/** Job 6: the home page's shoppable Instagram row (VFourSixty) and blog post carousel (VBlogPostCarousel), from the stub's data. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedModulesTest {
    /**
     * The run block makes sure the config edit happens before AppStart is constructed.
     */
    private val start = run {
        useStubConfig {
            // homepages is an array of pages, each an array of modules, so this is one page with
            // two modules.
            add("homepages", JsonParser.parseString(
                """[[{"moduleType": "VFourSixty", "attributes": {"foursixtyUsername": "demostore", "serviceType": "foursixty"}},
                   {"moduleType": "VBlogPostCarousel", "attributes": {"blogCategory": "style", "numberOfPosts": 1}}]]"""))
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun theInstagramRowShowsTheAccountsPostsOpensOneOnATapAndViewAllOpensItsFeed() {
        val main = start.launch()
        val root = main.window.decorView
        val module = waitFor { views(root).filterIsInstance<ShoppableInstagramModuleView>().firstOrNull() }!!
        val list = module.findViewById<RecyclerView>(R.id.recyclerView)
        // The window is drawn on each try so the list lays out its items, and the wait ends once
        // exactly two posts are shown.
        assertEquals(2, waitFor { draw(root); list.childCount.takeIf { it == 2 } })
        list.getChildAt(1).performClick()
        val post = start.nextStarted()!!
        // The post screen is built and set up here from the recorded intent, and its caption is
        // read from that screen.
        val screen = Robolectric.buildActivity(InstagramPostActivity::class.java, post).setup().get()
        assertEquals("Ready for the trail", screen.findViewById<TextView>(R.id.captionTextView).text.toString())
        module.findViewById<TextView>(R.id.viewAllButton).performClick()
        val feed = start.nextStarted()!!
        assertEquals(InstagramFeedActivity::class.java.name, feed.component?.className)
        // The feed screen gets the module's foursixtyUsername as its USERNAME_EXTRA.
        assertEquals("demostore", feed.getStringExtra("USERNAME_EXTRA"))
    }

    @Test
    fun theBlogCarouselShowsTheCategorysNewestPostsUpToItsNumberAndOpensOne() {
        val main = start.launch()
        val root = main.window.decorView
        waitFor { draw(root); composeNodes(root, "Winter layers").firstOrNull() }!!
        // Of the two "style" posts (the stub serves the newest first), only the first is shown.
        assertTrue(composeNodes(root, "Caring for linen").isEmpty())
        composeTap(root, "Winter layers")
        val post = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
        assertEquals("8001", post?.arguments?.getString("BLOG_POST_ID"))
    }

    /**
     * Draws the whole window onto an offscreen ARGB_8888 bitmap of its current size. The tests
     * call this inside waitFor before each check.
     */
    private fun draw(root: View) = root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
}
