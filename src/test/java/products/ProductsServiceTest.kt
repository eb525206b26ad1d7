package products

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.filters.FilterRepository
import app.filters.ProductFilterOptions
import app.hilt.base.RecentlyViewedRepository
import app.model.Category
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.VennSharedPreferencesImpl
import app.store.StoreInfo
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import app.venn.data.ProductRepositoryImpl
import brands.source.BrandsDataSource
import brands.source.BrandsStore
import com.dorravex.model.config.InfoConfig
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The product data layer as the app joins it: ProductsService and ProductRepository over the
 * store API's ProductEndpoint, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductsServiceTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val vennConfig = proxy<VennConfig> {
        when (it) {
            "getInfo" -> InfoConfig()
            "getAnalytics" -> StoreInfo()
            else -> throw UnsupportedOperationException(it)
        }
    }
    private val dispatchers = proxy<ReactiveSources> { if (it == "getErrorStream") Dispatchers.Main else Dispatchers.IO }
    private val settings = VennSharedPreferencesImpl(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("products", Context.MODE_PRIVATE))
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }
    private val endpoint = ProductRepositoryImpl(
        VennEndpointClient(NetworkProviders.retrofit(
            NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example")),
        vennConfig, settings)
    private val filters = object : FilterRepository {
        override fun getFilters(collectionHandle: String) = Observable.just(ProductFilterOptions.DEFAULT)
        override fun saveFilter(sortFilterValue: String) = Unit
    }
    private val service = ProductsService(filters, endpoint, dispatchers, vennConfig, settings,
        proxy<BrandsStore> { throw UnsupportedOperationException(it) },
        proxy<BrandsDataSource> { throw UnsupportedOperationException(it) })
    private val repository = ProductRepository(service, endpoint, dispatchers)

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun savedProductsAreFetchedByIdOnceThenServedFromTheCache() = runBlocking {
        assertEquals(setOf("1001", "1003"), service.getSavedProducts(listOf("1003", "1001")).map { it.id }.toSet())
        server.stop()
        assertEquals(listOf("1003"), service.getSavedProducts(listOf("1003")).map { it.id })
        assertEquals("wool-scarf", service.getProductById("1003")!!.extractHandle())
    }

    @Test
    fun productObservedByIdComesFromTheServerAndAnUnknownIdIsAnError() {
        assertEquals("Leather Belt", repository.observeProduct("1005").blockingFirst().name)
        assertTrue(repository.observeProduct("9999").materialize().blockingFirst().isOnError)
    }

    @Test
    fun categoryPageLeavesOutSoldOutProductsWhenTheConfigHidesThem() = runBlocking {
        val query = ProductQuery.Category(Category(id = "c-accessories"))
        service.fetchNextPage(query)
        val ids = service.filterCachedProducts { true }.map { it.id }
        assertTrue(ids.toString(), ids.containsAll(listOf("1003", "1005")))
        assertTrue(ids.toString(), "1007" !in ids)
    }

    /** Recently viewed products (job 12): ids kept on the device, products loaded from the store API. */
    @Test
    fun viewedProductsAreKeptNewestLastAndLoadedFromTheServer() = runBlocking {
        val recent = RecentlyViewedRepository(settings, service, dispatchers)
        recent.onValue("1001")
        recent.onValue("1004")
        recent.onValue(null)
        assertEquals(setOf("Linen Shirt", "Summer Dress"), recent.loadRecentlyViewed().map { it.name }.toSet())

        // Seeing a product again moves it to the end; only the newest ten are kept.
        recent.onValue("1001")
        assertEquals(listOf("1004", "1001"), settings.recentSearches)
        (1..12).forEach { recent.onValue("x$it") }
        assertEquals((3..12).map { "x$it" }, settings.recentSearches)
    }
}
