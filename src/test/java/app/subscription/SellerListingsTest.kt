package app.subscription

import app.network.ApiHost
import app.network.NetworkProviders
import app.venn.core.AsyncStringSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * A seller's listings (job 50): the seller-products page that the product list asks for with the
 * signed-in customer's id, from the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SellerListingsTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "fresh"
        override suspend fun loadFallbackString() = "cached"
    }

    private val client = VennEndpointClient(
        NetworkProviders.retrofit(NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example"),
    )

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun eachSellerSeesOnlyTheirOwnListings() = runBlocking {
        assertEquals(listOf("1011"), client.loadProductPage("7002", null, 20, false).products.map { it.id })
        assertEquals(emptyList<String>(), client.loadProductPage("7001", null, 20, false).products.map { it.id })
    }
}
