package app.subscription

import host.StoreApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The running version's REST client, built as the app component builds it, against the stub
 * server that the host setting points the given API host at. Under Robolectric, since coroutines
 * look up android.os.Build when they rethrow an HTTP error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VennEndpointClientTest {
    private val api = StoreApi()
    private val client = api.client

    @After
    fun stop() = api.stop()

    @Test
    fun categoryPageComesFromTheServerTheSettingNames() {
        val products = runBlocking { client.loadCategoryPage("c-new", 0) }

        assertTrue(products.isNotEmpty())
        assertEquals(products.map { it.id }.distinct(), products.map { it.id })
    }

    @Test
    fun errorStatusOfTheServerIsThrownAsHttpException() {
        try {
            runBlocking { client.api.getDiscount("NO-SUCH-CODE") }
            fail("an unknown code must not decode")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }
}
