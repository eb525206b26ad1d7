/*
 * Checks that MostBoughtProductsRepository fetches most-bought ids from the stub GraphQL server
 * once and serves later pages from its cache until reset. It also checks that a tag filter keeps
 * only the matching ids. An interceptor counts every HTTP request the client sends.
 */
package app.product

import app.network.ApiHost
import com.apollographql.apollo.ApolloClient
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** Job 11: most-bought product ids from the recommendations GraphQL endpoint (the stub server). */
class MostBoughtProductsRepositoryTest {
    private val server = StubServer.start()
    private var requests = 0

    /**
     * The Lazy sets the host property before ApiHost.resolve runs, so the endpoint is resolved
     * while the stub's address is in place.
     */
    private val apolloClient = Lazy {
        System.setProperty(ApiHost.PROPERTY, server.baseUrl())
        ApolloClient.builder()
            .serverUrl(ApiHost.resolve("https://api.zalrizo.com/v1/graphql"))
            .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
                requests++
                chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Basic demo-reco-key").build())
            }.build())
            .build()
    }

    @After
    fun stop() {
        // System properties are JVM-wide, so clearing this one keeps the stub address out of later
        // tests.
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun mostBoughtIdsAreFetchedOnceAndCachedUntilReset() = runBlocking {
        val repository = MostBoughtProductsRepository(apolloClient)
        val ids = repository.fetchPage(3)
        assertEquals(3, ids.size)
        assertEquals(ids, repository.fetchPage(3))
        // The second fetchPage was answered from the cache.
        assertEquals(1, requests)
        repository.reset()
        repository.fetchPage(3)
        assertEquals(2, requests)
    }

    @Test
    fun taggedIdsKeepOnlyProductsWithTheTag() = runBlocking {
        val repository = MostBoughtProductsRepository(apolloClient)
        val ids = repository.storePage(listOf("gift"), 10)
        assertTrue(ids.toString(), ids.isNotEmpty() && ids.all { it in setOf("1003", "1005", "1008") })
    }
}
