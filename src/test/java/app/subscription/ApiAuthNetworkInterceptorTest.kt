/*
 * Serves every request from a local HttpServer that records each Authorization header and answers
 * 200 only for the bearer token a test accepts, otherwise 403. One request then goes through an
 * OkHttp client carrying ApiAuthNetworkInterceptor, and the recorded headers show the order of
 * tokens. The fallback token goes first, and after a 403 the primary one is sent, at most once.
 */
package app.subscription

import app.venn.core.AsyncStringSource
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

/** The API token header and its one retry when the server refuses the first token. */
class ApiAuthNetworkInterceptorTest {
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address when the
     * URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val seen = mutableListOf<String>()

    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "fresh"
        override suspend fun loadFallbackString() = "cached"
    }

    private fun call(acceptedToken: String): Int {
        server.createContext("/") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization")
            seen += auth
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(if (auth == "Bearer $acceptedToken") 200 else 403, -1)
            exchange.close()
        }
        server.start()
        val client = OkHttpClient.Builder().addInterceptor(ApiAuthNetworkInterceptor(tokens)).build()
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/info").build()
        // use closes the response after its code is read.
        return client.newCall(request).execute().use { it.code }
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun refusedTokenIsRetriedOnceWithTheOtherToken() {
        assertEquals(200, call(acceptedToken = "fresh"))
        assertEquals(listOf("Bearer cached", "Bearer fresh"), seen)
    }

    @Test
    fun acceptedTokenIsNotRetried() {
        assertEquals(200, call(acceptedToken = "cached"))
        assertEquals(listOf("Bearer cached"), seen)
    }

    @Test
    fun secondRefusalIsReturned() {
        assertEquals(403, call(acceptedToken = "none"))
        assertEquals(2, seen.size)
    }
}
