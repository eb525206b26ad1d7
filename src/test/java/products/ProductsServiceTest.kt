/*
 * Exercises ProductsService and ProductRepository against the stub server of one StoreApi: saved
 * products served from a cache after one fetch, single products observed by id, a category page
 * without sold-out products, and RecentlyViewedRepository's stored id list. Every field derives
 * from `api`, so the repository and the recently-viewed store share the same service, settings and
 * dispatchers. `stop` shuts the api down after each test.
 */
package products

import host.StoreApi
import app.hilt.base.RecentlyViewedRepository
import app.model.Category
import com.dorravex.model.config.InfoConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The product data layer as the app joins it: ProductsService and ProductRepository over the
 * store API's ProductEndpoint, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductsServiceTest {
    /**
     * Later fields read this one, so the declaration order matters: endpoint before service,
     * service before repository.
     */
    private val api = StoreApi("products", InfoConfig())
    private val server = api.server
    private val settings = api.settings
    private val dispatchers = api.dispatchers
    private val endpoint = api.endpoint()
    private val service = api.productsService(endpoint = endpoint)
    private val repository = ProductRepository(service, endpoint, dispatchers)

    @After
    fun stop() = api.stop()

    @Test
    fun savedProductsAreFetchedByIdOnceThenServedFromTheCache() = runBlocking {
        // Ids are requested in a different order than expected, and the result is compared as a
        // set, so order is not checked.
        assertEquals(setOf("1001", "1003"), service.getSavedProducts(listOf("1003", "1001")).map { it.id }.toSet())
        // With the server stopped, the next two calls can only succeed from what the first fetch
        // cached.
        server.stop()
        assertEquals(listOf("1003"), service.getSavedProducts(listOf("1003")).map { it.id })
        assertEquals("wool-scarf", service.getProductById("1003")!!.extractHandle())
    }

    @Test
    fun productObservedByIdComesFromTheServerAndAnUnknownIdIsAnError() {
        assertEquals("Leather Belt", repository.observeProduct("1005").blockingFirst().name)
        // materialize turns the error into a notification, so blockingFirst returns it instead of
        // throwing.
        assertTrue(repository.observeProduct("9999").materialize().blockingFirst().isOnError)
    }

    @Test
    fun categoryPageLeavesOutSoldOutProductsWhenTheConfigHidesThem() = runBlocking {
        val query = ProductQuery.Category(Category(id = "c-accessories"))
        service.fetchNextPage(query)
        // A predicate that always returns true reads back every cached product. After one page of
        // "c-accessories", 1003 and 1005 are present and 1007 is absent.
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
        // A null value is ignored: only the two real ids load back.
        recent.onValue(null)
        assertEquals(setOf("Linen Shirt", "Summer Dress"), recent.loadRecentlyViewed().map { it.name }.toSet())

        // Seeing a product again moves it to the end; only the newest ten are kept.
        recent.onValue("1001")
        // Viewing 1001 again moves it behind 1004 instead of adding a duplicate.
        assertEquals(listOf("1004", "1001"), settings.recentSearches)
        (1..12).forEach { recent.onValue("x$it") }
        // Adding twelve ids gives fourteen. Keeping the newest ten drops 1004, 1001, x1 and x2,
        // leaving x3 to x12.
        assertEquals((3..12).map { "x$it" }, settings.recentSearches)
    }
}
