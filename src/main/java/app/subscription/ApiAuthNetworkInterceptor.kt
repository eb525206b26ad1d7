/*
 * OkHttp interceptor that adds a Bearer Authorization header using the fallback string source,
 * blocking the calling thread while it loads. On a 403 it closes that response and retries once
 * with the primary string, returning the second response whatever its code.
 */
package app.subscription

import app.venn.core.AsyncStringSource
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class ApiAuthNetworkInterceptor(
    private val apiAuthService: AsyncStringSource,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val httpRequest = chain.request()
        // Headers.Builder.add appends, so any Authorization header already on the request is kept
        // alongside this one.
        val builtRequest = httpRequest.headers.newBuilder().add(
            "Authorization",
            "Bearer ${runBlocking { apiAuthService.loadFallbackString() }}"
        ).build()
        val authorizedRequest = httpRequest.newBuilder().headers(builtRequest).build()
        return chain.proceed(authorizedRequest).run {
            // On 403 retry once with a token from the other source
            if (code == 403) {
                close()
                // Built from the original request headers rather than authorizedRequest, so the
                // rejected fallback token is not sent again.
                chain.proceed(authorizedRequest.newBuilder().headers(
                    chain.request().headers.newBuilder().add(
                        "Authorization",
                        "Bearer ${runBlocking { apiAuthService.loadPrimaryString() }}"
                    ).build()
                ).build())
            } else {
                this
            }
        }
    }
}
