/*
 * Exercises BlogService against a local StubServer through a Retrofit client whose OkHttp
 * interceptor takes its token from a fixed source. The server's base URL is published in the
 * ApiHost system property as the first field is built, and the property is cleared and the server
 * stopped after each test. The tests cover the list, single posts, the fallback to a cached list
 * after the server goes away, and an unknown id.
 */
package blog

import app.network.ApiHost
import app.network.NetworkProviders
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The blog list and a post come from the store's blog routes; a cached list outlives a failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BlogServiceTest {
    /**
     * Field initialisers run in order, so the property is set before blogService below is
     * constructed.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    private val tokens = object : AsyncStringSource {
        // Both loaders return the same string, so the interceptor gets a token from whichever one
        // it asks.
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }

    private val blogService = BlogService(
        VennEndpointClient(
            NetworkProviders.retrofit(NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example"),
        ),
    )

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun postsAreListedAndOneIsFetchedById() {
        val titles = blogService.buildLoadRequest().blockingGet().map { it.title }
        assertTrue(titles.containsAll(listOf("Winter layers", "Caring for linen")))

        assertEquals("Our new Manchester store", blogService.fetchPost("8002").blockingGet().title)
        assertEquals("Caring for linen", blogService.fetchPost("8003").blockingGet().title)
    }

    @Test
    fun aFailedReloadReturnsTheCachedListButAFailedFirstLoadFails() {
        val first = blogService.buildLoadRequest().blockingGet()
        // With the server stopped, the reload cannot reach it, so an equal list can only come from
        // what the first load kept.
        server.stop()
        assertEquals(first, blogService.buildLoadRequest().blockingGet())

        // reset drops that kept list, so the next load has nothing to fall back on and blockingGet
        // throws.
        blogService.reset()
        assertTrue(runCatching { blogService.buildLoadRequest().blockingGet() }.isFailure)
    }

    @Test
    fun anUnknownPostIsAnError() {
        assertTrue(runCatching { blogService.fetchPost("no-such-post").blockingGet() }.isFailure)
    }
}
