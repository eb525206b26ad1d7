package blog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.composeTap
import com.dorravex.android.ui.tabs
import com.dorravex.android.ui.useStubConfig
import host.AppStart
import host.Compose
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: the blog tab lists the store's posts under the tab's title, each a card with its title and excerpt; a card opens its post. */
@RunWith(RobolectricTestRunner::class)
class BlogFragmentTest {
    private val start = run {
        useStubConfig { tabs("home" to "Home", "blog" to "Journal") }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun theBlogTabListsThePostsAndACardOpensItsPost() {
        val main = start.launch()
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == "Journal" } }!!
        main.findViewById<View>(tab.navigationId).performClick()
        val root = main.window.decorView
        // The tab's title heads the list.
        val blog = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogFragment>().firstOrNull()?.view }!!
        assertEquals("Journal", blog.findViewById<TextView>(R.id.titleTextView).text.toString())
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // The cards lay their compose content out when the list draws.
        waitFor { root.draw(frame); composeNodes(root, "Our new Manchester store").firstOrNull() }
        // Each card's excerpt under its title, in the blog theme's subtitle style (a label with no style is drawn at 0 sp).
        assertTrue((Compose.fontSize(root, "Visit us on King Street.")?.value ?: 0f) > 0)
        composeTap(root, "Our new Manchester store")
        val post = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
        assertEquals("8002", post?.arguments?.getString("BLOG_POST_ID"))
    }
}
