/*
 * Tests CategoriesService with a hand-written ProductService and a VennConfig proxy. The service
 * stub serves a two-entry catalogue on page 1, returns nothing for any other page, and records
 * each page requested. The proxy answers only getInfo. The test checks the order of results,
 * images taken from config, a second call served from cache, the number of pages requested for
 * many ids, and the error for an unknown id.
 */
package domain.categories

import app.model.Category
import app.subscription.ProductService
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class CategoriesServiceTest {
    private val catalogue = mapOf("10" to Category(id = "10", name = "Shoes"), "20" to Category(id = "20", name = "Bags"))
    private val requestedPages = mutableListOf<Int>()

    private val api = object : ProductService {
        // Only page 1 returns categories, and only those of the requested ids found in the
        // catalogue. Every page number asked for is kept in requestedPages.
        override fun fetchProducts(page: Int, ids: List<String>): Observable<List<Category>> {
            requestedPages += page
            return Observable.just(if (page == 1) ids.mapNotNull(catalogue::get) else emptyList())
        }
        override fun fetchProduct(handle: String?): Observable<Category> = Observable.just(catalogue.getValue(handle!!))
        override suspend fun updateSubscriptions(ids: List<String>, page: Int): List<Category> = emptyList()
    }

    /**
     * Any VennConfig call other than getInfo throws UnsupportedOperationException, which would
     * fail the test.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, method, _ ->
        if (method.name == "getInfo") InfoConfig(categoryImages = mapOf("20" to "bags.png"))
        else throw UnsupportedOperationException(method.name)
    } as VennConfig

    private val service = CategoriesService(api, config)

    @Test
    fun categoriesLoadInPagesWithConfiguredImagesAndComeFromCacheNext() {
        // Results follow the order of the ids requested, so "20" (Bags) comes before "10" (Shoes).
        val first = service.getCategoriesByIds(listOf("20", "10")).blockingFirst()
        assertEquals(listOf("Bags", "Shoes"), first.map { it.name })
        assertEquals("bags.png", first[0].image!!.url)
        // Only "20" has a configured image, so Shoes has none.
        assertEquals(null, first[1].image)
        // Two ids need a single request, page 1.
        assertEquals(listOf(1), requestedPages)

        // Cached now: the cached list comes first, and an unchanged fetch adds nothing.
        assertEquals(listOf(first), service.getCategoriesByIds(listOf("20", "10")).toList().blockingGet())

        requestedPages.clear()
        // Of the 250 ids, only "10" and "20" exist in the catalogue.
        service.getCategoriesByIds((1..250).map(Int::toString)).blockingFirst()
        // These 250 ids lead to exactly two requests, pages 1 and 2.
        assertEquals(listOf(1, 2), requestedPages)
    }

    @Test(expected = NoSuchElementException::class)
    fun unknownCategoryEndsWithAnError() {
        // The fetchProduct stub's catalogue.getValue throws NoSuchElementException for an id it
        // lacks. blockingFirst rethrows that error.
        service.getCategory("99").blockingFirst()
    }
}
