package app.subscription

import app.network.ApiHost
import app.network.NetworkProviders
import app.venn.core.AsyncStringSource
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
import stubserver.StubServer

/**
 * The running version's REST client, built as the app component builds it, against the stub
 * server that the host setting points the given API host at. Under Robolectric, since coroutines
 * look up android.os.Build when they rethrow an HTTP error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VennEndpointClientTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "fresh"
        override suspend fun loadFallbackString() = "cached"
    }

    private val client = VennEndpointClient(
        NetworkProviders.retrofit(
            NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)),
            "https://api.store-platform.example",
        ),
    )

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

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
