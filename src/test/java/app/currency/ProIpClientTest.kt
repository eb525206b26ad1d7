/*
 * Tests ProIpClient's country lookup against local HTTP servers by pointing the ApiHost system
 * property at them. One test uses the shared StubServer. The other starts a JDK HttpServer that
 * answers with a failure body. Each stops its server in finally, and the After hook removes the
 * property.
 */
package app.currency

import app.network.ApiHost
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.StubServer
import java.net.InetSocketAddress

/** Country detection through the IP-lookup host, which the setting points at a loopback server. */
class ProIpClientTest {

    @After
    fun clear() {
        // Removing the property keeps later tests from resolving the lookup host to a server that
        // has stopped.
        System.clearProperty(ApiHost.PROPERTY)
    }

    @Test
    fun countryCodeIsReadFromTheAnswer() {
        val server = StubServer.start()
        System.setProperty(ApiHost.PROPERTY, server.baseUrl())
        try {
            val response = runBlocking { ProIpClient().api.fetchCountry("k1") }
            assertEquals("GB", response.body()!!.countryCode)
        } finally {
            server.stop()
        }
    }

    @Test
    fun missingCountryCodeDecodesAsEmpty() {
        // Port 0 lets the OS pick a free port, which is read back from server.address to build the
        // base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/json") { exchange ->
            val bytes = """{"status":"fail","message":"private range"}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:${server.address.port}")
        try {
            val response = runBlocking { ProIpClient().api.fetchCountry("k1") }
            assertEquals("", response.body()!!.countryCode)
        } finally {
            server.stop(0)
        }
    }
}
