package host

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Choreographer
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.network.ApiHost
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.SplashActivity
import host.keystore.AndroidKeyStoreStandIn
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The program's own start for job tests: the stub server on loopback, SplashActivity (with an optional
 * deep link) loading the config and handing over to MainActivity. Call [stop] in @After.
 */
class AppStart {
    val server: StubServer = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    val app: MainApplication get() = ApplicationProvider.getApplicationContext()

    /** Runs the splash (deep link [uri] if given) through to MainActivity and returns it, set up. */
    fun launch(uri: String? = null): MainActivity {
        AndroidKeyStoreStandIn.install()
        rejoinCompose()
        val intent = Intent(app, SplashActivity::class.java)
        if (uri != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri))
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // As a person waits for the first screen before tapping: the tab (or link) has shown its fragment.
        waitFor { main.supportFragmentManager.fragments.firstOrNull() }
        return main
    }

    /** The next activity the app starts (a tap that opens a screen), or null after 60 s. */
    fun nextStarted(): Intent? = waitFor { shadowOf(app).nextStartedActivity }

    fun stop() {
        server.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    /**
     * Compose's main dispatcher is made once per JVM, with the Choreographer of the first test; Robolectric
     * gives each test a new Choreographer and clears the looper, dropping the dispatcher's scheduled
     * runs while their flags stay set, so a later test would never recompose. Points it at this test's.
     */
    private fun rejoinCompose() {
        val lazy = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!lazy.isInitialized()) return
        val dispatcher = (lazy.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        fun set(target: Any, name: String, value: Any) =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher.frameClock, "choreographer", choreographer)
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
    }

    companion object {
        /** Runs the main looper until [read] gives a value, for at most 60 s (a loaded machine is slow). */
        fun <T> waitFor(read: () -> T?): T? {
            val end = System.currentTimeMillis() + 60000
            var value = read()
            while (value == null && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                value = read()
            }
            return value
        }
    }
}
