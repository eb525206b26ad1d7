/*
 * Verifies that ZalrizoAuthInterceptor sends the config's key as a Basic Authorization header,
 * even when the key is empty. Each call builds a fresh OkHttp client whose second interceptor
 * records the request and answers 200 itself, so no network is reached.
 */
package zalrizo

import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`

/** The recommendations host is called with the config's key as Basic authorization. */
class ZalrizoAuthInterceptorTest {

    private fun authorizationSentWith(key: String): String? {
        val config = mock(VennConfig::class.java)
        `when`(config.info).thenReturn(InfoConfig(zalrizoApiKey = key))
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(ZalrizoAuthInterceptor(config))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
            .build()
        // close() releases the response body.
        client.newCall(Request.Builder().url("https://api.zalrizo.com/v1/graphql").build()).execute().close()
        return sent!!.header("Authorization")
    }

    @Test
    fun keyIsSentAsBasicAuthorizationAndAnEmptyKeyStillSends() {
        assertEquals("Basic k-123", authorizationSentWith("k-123"))
        // An empty key still produces the header rather than dropping it.
        assertEquals("Basic", authorizationSentWith(""))
    }
}
