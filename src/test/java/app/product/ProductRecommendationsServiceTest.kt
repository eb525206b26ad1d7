/*
 * Checks ProductRecommendationsService against the stub GraphQL server. With no stored favorite
 * ids it returns the most-viewed ids in the server's order; once an id is stored, it returns ids
 * related to that one. The Apollo client is built lazily with the host property set first, and the
 * property is cleared after each test.
 */
package app.product

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.ApiHost
import app.preferences.VennSharedPreferencesImpl
import com.apollographql.apollo.ApolloClient
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Job 11: recommended ids: most viewed for a new user, related to what was viewed after that. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductRecommendationsServiceTest {
    private val server = StubServer.start()
    /**
     * The service reads stored favorite ids from these preferences, so writing to them here
     * changes what fetchPage returns.
     */
    private val preferences = VennSharedPreferencesImpl(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE))
    private val service = ProductRecommendationsService(Lazy {
        System.setProperty(ApiHost.PROPERTY, server.baseUrl())
        ApolloClient.builder()
            .serverUrl(ApiHost.resolve("https://api.zalrizo.com/v1/graphql"))
            .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Basic demo-reco-key").build())
            }.build())
            .build()
    }, preferences)

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun newUserGetsTheMostViewedProducts() = runBlocking {
        assertEquals(listOf("1010", "1004", "1001"), service.fetchPage(3))
    }

    @Test
    fun viewedProductsGiveRelatedOnesWithoutThemselves() = runBlocking {
        preferences.setFavoriteIds(listOf("1001"))
        // With one id stored, fetchPage is expected to equal fetchRelatedProducts for that id and
        // to leave out the id itself.
        val related = service.fetchPage(4)
        assertTrue(related.toString(), related.isNotEmpty())
        assertFalse(related.contains("1001"))
        assertEquals(related, service.fetchRelatedProducts("1001", 4))
    }
}
