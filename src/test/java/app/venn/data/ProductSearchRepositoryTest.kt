/*
 * Drives ProductSearchRepository.fetchNextPageForOptions over the StoreApi client with
 * useFiltersV2 on, once for search text and once for a category with filter groups. The tests read
 * the product names and the next cursor of each page. The PageKey passed in decides whether paging
 * goes by page number or by cursor.
 */
package app.venn.data

import app.filters.FilterGroup
import app.filters.FilterInputType
import app.filters.FilterValue
import app.filters.ProductFilterOptions
import app.model.Category
import app.model.PagedProducts
import app.shared.util.SortOrder
import com.dorravex.model.config.InfoConfig
import host.StoreApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import products.PageKey
import products.ProductQuery

/** Search (job 10) and filtered category pages (jobs 8 and 9) through the app's ProductApi against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductSearchRepositoryTest {
    private val api = StoreApi("search", InfoConfig(useFiltersV2 = true))
    private val repository = ProductSearchRepository(api.client, api.vennConfig, api.settings)

    @After
    fun stop() = api.stop()

    /**
     * Each call is blocked on and its result cast to PagedProducts, the only result type these
     * tests expect.
     */
    private fun page(key: PageKey, query: ProductQuery, options: ProductFilterOptions = ProductFilterOptions.DEFAULT) =
        runBlocking { repository.fetchNextPageForOptions(key, query, options) as PagedProducts }

    @Test
    fun searchGoesByPageNumberOrByCursorAndEndsWithAnEmptyPage() {
        assertEquals(listOf("Wool Scarf"), page(PageKey.NumberPageKey(0), ProductQuery.Search("scarf")).products.map { it.name })

        // An empty cursor asks for the first page.
        val first = page(PageKey.CursorPageKey(""), ProductQuery.Search("dress"))
        assertEquals(listOf("Summer Dress"), first.products.map { it.name })
        assertEquals("1004", first.nextCursor)
        // Passing the returned cursor back gives an empty page with no next cursor, which ends the
        // paging.
        val next = page(PageKey.CursorPageKey(first.nextCursor!!), ProductQuery.Search("dress"))
        assertEquals(emptyList<Any>(), next.products)
        assertNull(next.nextCursor)
    }

    @Test
    fun aFilteredCategoryPageSendsItsSortAndEveryOtherGroupAsAFilter() {
        // The sort group holds one SINGLE choice and the size group one MULTIPLE choice, each with
        // its value wrapped in SortOrder.Other.
        val sort = FilterGroup("sort", "Sort", FilterInputType.SINGLE, listOf(FilterValue("Price", SortOrder.Other("PRICE_HIGH_TO_LOW"), false)))
        val size = FilterGroup("size", "Size", FilterInputType.MULTIPLE, listOf(FilterValue("M", SortOrder.Other("M"), false)))
        val men = ProductQuery.Category(Category(id = "c-men"))
        // The expected order is the server's answer for c-men with both groups sent.
        assertEquals(listOf("Denim Jacket", "Linen Shirt", "Leather Belt"),
            page(PageKey.CursorPageKey(""), men, ProductFilterOptions(listOf(sort, size))).products.map { it.name })
    }
}
