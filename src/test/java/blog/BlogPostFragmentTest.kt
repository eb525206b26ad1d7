package blog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.network.ApiHost
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.SplashActivity
import host.keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Job 17: a blog link opens the app on that post, whose text the stub serves, in a web view. */
@RunWith(RobolectricTestRunner::class)
class BlogPostFragmentTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    private fun <T> waitFor(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 20000
        var value = read()
        while (value == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            value = read()
        }
        return value
    }

    @Test
    fun aBlogLinkOpensThePostWithItsText() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://blogs/journal/8003"))).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main: AppCompatActivity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val post = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
        val web = post!!.requireView().findViewById<WebView>(R.id.webView)
        val loaded = waitFor { shadowOf(web).lastLoadDataWithBaseURL }
        assertEquals("Wash cool and dry flat.", loaded?.data)
    }
}
