/*
 * Adds a Basic Authorization header carrying the configured API key to every outgoing request and
 * logs each send.
 */
package zalrizo

import app.venn.core.VennConfig
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ZalrizoAuthInterceptor(val configProvider: VennConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val apiKey = configProvider.info.zalrizoApiKey
        // An empty key is only logged; the request still proceeds with the header.
        if (apiKey.isEmpty()) {
            Timber.e("Attempted to use Zalrizo without a Zalrizo Api Key defined.")
        }

        val request = chain.request().newBuilder()
            .addHeader("Authorization", "Basic $apiKey").build()
        Timber.i("Sending Zalrizo request")
        return chain.proceed(request)
    }
}
