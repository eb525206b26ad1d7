/*
 * Opens the app on blog-post links and checks what the post screen does with the stub server's
 * answer. Each test launches the main activity on a link, then polls with waitFor until the post
 * fragment or an error dialog appears. One test reads the text handed to the WebView through
 * Robolectric's shadow, the other the message of the newest dialog.
 */
package blog

import android.webkit.WebView
import android.widget.TextView
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 17: a blog link opens the app on that post, whose text the stub serves, in a web view. */
@RunWith(RobolectricTestRunner::class)
class BlogPostFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aBlogLinkOpensThePostWithItsText() {
        val main = start.launch("shopapp://blogs/journal/8003")
        val post = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
        val web = post!!.requireView().findViewById<WebView>(R.id.webView)
        // lastLoadDataWithBaseURL stays null until the fragment hands the fetched post to the web
        // view, so waitFor polls until the text has arrived.
        val loaded = waitFor { shadowOf(web).lastLoadDataWithBaseURL }
        assertEquals("Wash cool and dry flat.", loaded?.data)
    }

    @Test
    fun aPostThatCannotBeFetchedSaysSo() {
        val main = start.launch("shopapp://blogs/journal/8999")
        // takeIf on isShowing makes the poll wait for a dialog that is on screen, not just one
        // that was created.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(main.getString(R.string.generic_error_occurred), dialog?.findViewById<TextView>(android.R.id.message)?.text.toString())
    }
}
