package app.currency

import app.network.ApiHost
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

/** Country detection through the IP-lookup host, which the setting points at a loopback server. */
class ProIpClientTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop(0)
    }

    private fun serve(body: String) {
        server.createContext("/json") { exchange ->
            val bytes = body.replace("KEY", exchange.requestURI.query.substringAfter("key=")).toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @Test
    fun countryCodeIsReadFromTheAnswer() {
        serve("""{"status":"success","countryCode":"DE","query":"KEY"}""")
        val response = runBlocking { ProIpClient().api.fetchCountry("k1") }
        assertEquals("DE", response.body()!!.countryCode)
    }

    @Test
    fun missingCountryCodeDecodesAsEmpty() {
        serve("""{"status":"fail","message":"KEY"}""")
        val response = runBlocking { ProIpClient().api.fetchCountry("k1") }
        assertEquals("", response.body()!!.countryCode)
    }
}
