package auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicReference

/**
 * The API token: signed in anonymously on first use and cached. Its task listeners run on the main
 * thread, so the call runs on another thread, as in the network interceptor, while the main looper
 * turns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseApiAuthServiceTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", Context.MODE_PRIVATE)
    private val service = FirebaseApiAuthService(prefs, FirebaseAuth.getInstance())

    private fun offMainThread(call: suspend () -> String): String {
        val result = AtomicReference<String>()
        val thread = Thread { result.set(runBlocking { call() }) }.apply { start() }
        while (thread.isAlive) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return result.get()
    }

    @Test
    fun tokenIsFetchedOnFirstUseAndThenReadFromTheCache() {
        val first = offMainThread { service.loadFallbackString() }
        assertTrue(first.isNotBlank())
        assertEquals(first, prefs.getString("api_token", null))

        prefs.edit().putString("api_token", "cached-token").commit()
        assertEquals("cached-token", offMainThread { service.loadFallbackString() })
    }
}
