package data.orders

import app.network.ApiHost
import app.network.NetworkProviders
import app.retry.DispatcherProvider
import app.subscription.ApiAuthNetworkInterceptor
import app.venn.core.AsyncStringSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubserver.StubServer

/** Buy again (job 44): the products of a customer's past orders, through the REST client, from the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteOrdersProductsRepositoryTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "fresh"
        override suspend fun loadFallbackString() = "cached"
    }

    private val repository = RemoteOrdersProductsRepository(
        NetworkProviders.retrofit(NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example")
            .create(ProductsEndpoint::class.java),
        DispatcherProvider(),
    )

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun eachCustomerGetsTheTaggedProductsOfTheirOwnOrders() = runBlocking {
        assertEquals(listOf("1003"), repository.getProductsFromOrders("alice@example.com", "gift").map { it.id })
        assertEquals(listOf("1002"), repository.getProductsFromOrders("bob@example.com", "jackets").map { it.id })
    }

    @Test
    fun unknownCustomerIsAnHttpError() {
        try {
            runBlocking { repository.getProductsFromOrders("nobody@example.com", "gift") }
            fail("an unknown email must not give products")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }
}
