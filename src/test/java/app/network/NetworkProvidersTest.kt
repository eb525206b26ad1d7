package app.network

import app.alnofen.BidsApi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetSocketAddress

/**
 * The REST client of the running version against a loopback server that the setting points at.
 * Under Robolectric, since coroutines look up android.os.Build when they rethrow the HTTP error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkProvidersTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var status = 200
    private var requested = ""

    @Before
    fun start() {
        server.createContext("/") { exchange ->
            requested = exchange.requestURI.toString()
            val customerId = exchange.requestURI.query.substringAfter("customerId=").substringBefore('&')
            val body = """[{"id":"b1","customerId":"$customerId","productId":"p1","bidAmount":"12.50","extra":1}]"""
                .toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop(0)
    }

    private fun bidsApi(): BidsApi = NetworkProviders
        .retrofit(NetworkProviders.okHttpClient(), "https://api.store-platform.example")
        .create(BidsApi::class.java)

    @Test
    fun givenHostIsReachedThroughTheSettingAndAnswerIsDecoded() {
        val bids = runBlocking { bidsApi().getCustomerBids("c7", "a@b.example") }

        assertEquals("/auction/customer-auction-bids?customerId=c7&customerEmail=a%40b.example", requested)
        assertEquals("c7", bids.single().customerId)
        assertEquals("12.50", bids.single().bidAmount)
    }

    @Test
    fun errorStatusFromServerIsThrownAsHttpException() {
        status = 500
        try {
            runBlocking { bidsApi().getCustomerBids("c7", "") }
            fail("a 500 answer must not decode")
        } catch (e: HttpException) {
            assertEquals(500, e.code())
        }
    }

    @Test
    fun withoutTheSettingTheGivenHostStays() {
        System.clearProperty(ApiHost.PROPERTY)
        assertEquals("https://api.zalrizo.com/v1/graphql", ApiHost.resolve("https://api.zalrizo.com/v1/graphql"))
    }
}
