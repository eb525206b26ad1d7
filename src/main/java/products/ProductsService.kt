/*
 * Keeps fetched product pages per query and per filter selection in a state flow, adds them one
 * page at a time under a mutex, and answers product lookups from those pages plus a separate set
 * of products fetched by handle. fetchNextPage reads the selected filters and asks
 * fetchFilterOptionsPage for one page. That page's key comes from the last stored page's cursor.
 * The page is then merged into filterPages, and the whole step repeats when hiding unavailable
 * products leaves the new page empty. observeFilterOptions exposes the pages for the current
 * selection and starts a fetch when none are stored yet. reset empties both stores.
 */
package products

import brands.source.BrandsDataSource
import brands.source.BrandsStore
import core.AppConfig
import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import app.venn.core.Resettable
import app.filters.FilterRepository
import app.filters.ProductFilterOptions
import io.reactivex.Observable
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import product.Product

/**
 * Implements Resettable, so reset clears the stored pages and the by-handle products together.
 */
class ProductsService(
    private val filterOptionsServiceV2: FilterRepository,
    internal val productEndpoint: ProductEndpoint,
    internal val dispatcherProvider: ReactiveSources,
    private val vennConfig: AppConfig,
    private val vennSharedPreferences: AppSettings,
    internal val productRecommendationsService: BrandsStore,
    internal val mostBoughtProductsService: BrandsDataSource,
) : Resettable {

    // resets on reset() call
    internal val filterPages =
        MutableStateFlow<Map<ProductQuery, List<FilterOptionPages>>>(mapOf())

    /**
     * Products returned by handle lookups, kept apart from the paged results; being a concurrent
     * set, it is added to outside fetchMutex.
     */
    internal val cachedProducts = CopyOnWriteArraySet<Product>()

    /**
     * Serialises fetchNextPage so two concurrent calls for one query cannot both read the same
     * last cursor and store the same page twice.
     */
    private val fetchMutex = Mutex()

    suspend fun fetchNextPage(query: ProductQuery) {
        withContext(dispatcherProvider.stateStream) {
            //synchronise with an explicitly separate lock object, to ensure the
            //read + update the value is atomic

            val nextCursor = fetchMutex.withLock {
                // Read inside the lock; awaitFirst takes only the first emitted selection, which
                // for non-Category queries is always DEFAULT.
                val filter = loadSelectedFilters(query).awaitFirst()

                //we create a new value that we will modify by adding new elements from
                //our fetches
                val existingMap = filterPages.value.toMutableMap()
                // The network call runs while the mutex is held, so other fetchNextPage calls wait
                // until this page is stored.
                val filterPagesToAdd = fetchFilterOptionsPage(query, filter)

                if (filterPagesToAdd != null) {
                    val existingFilterPages = existingMap[query]

                    if (existingFilterPages != null) {
                        val existingFilterPagesItem =
                            existingFilterPages.find { it.filterOptions == filterPagesToAdd.filterOptions }

                        // Example: stored [A(p1)] plus fetched A(p2) gives [A(p1, p2)]; stored
                        // [A(p1)] plus fetched B(p1) gives [A(p1), B(p1)].
                        if (existingFilterPagesItem == null) {
                            existingMap[query] = existingFilterPages + filterPagesToAdd
                        } else {
                            // newly fetched pages go after the ones already stored
                            existingMap[query] = existingFilterPages.map {
                                if (it.filterOptions == filterPagesToAdd.filterOptions) {
                                    FilterOptionPages(
                                        it.filterOptions,
                                        it.pages + filterPagesToAdd.pages,
                                    )
                                } else {
                                    it
                                }
                            }
                        }
                    } else {
                        existingMap[query] = listOf(
                            filterPagesToAdd
                        )
                    }
                }

                // Assigned even when nothing was fetched; a StateFlow does not emit a value equal
                // to its current one, so an unchanged map reaches no collector.
                filterPages.value = existingMap

                // products is reassigned on the same ProductPage objects that were just merged
                // into filterPages, so the stored pages also lose their unavailable products.
                val filteredPages = if (!vennConfig.info.displaySoldOut) {
                    //we filter out unavailable products if sold out are not enabled
                    filterPagesToAdd?.let { filterPage ->
                        FilterOptionPages(
                            filterPage.filterOptions,
                            filterPage.pages.map { pageItem ->
                                pageItem.products =
                                    pageItem.products.filterNot { it.isUnavailableFor(vennConfig.analytics) }
                                pageItem
                            }
                        )
                    }
                } else {
                    filterPagesToAdd
                }

                //if after removing unavailable product pages become empty, we fetch an additional
                //page for this, until we actually have products to display
                val hasEmptyPageFilteredOut = filteredPages?.pages?.all { it.products.isEmpty() } ?: false

                // Example: a new page whose products are all unavailable, with next cursor "abc",
                // yields "abc" and triggers another fetch. A failed fetch has no pages, so all()
                // is true but firstOrNull() is null and no further fetch happens.
                if (hasEmptyPageFilteredOut) {
                    //the newest page comes first and holds the cursor for the next fetch
                    filteredPages?.pages?.firstOrNull()?.getNextPageCursor()?.takeIf { cursor ->
                        cursor.isEmpty().not()
                    }
                } else {
                    null
                }

            }

            // The recursive call takes the mutex again and reads its key from the stored last
            // page; nextCursor only signals that another fetch is needed.
            if (nextCursor != null) {
                //if we have no products displayable and more pages to fetch, we immediately fetch
                //something more, but outside of locked block!
                fetchNextPage(query)
            }
        }
    }

    /**
     * Returns the cached products only when their count equals handles.size, so repeated handles
     * force a network fetch. The fetched list is returned in the endpoint's order.
     */
    suspend fun getSavedProducts(handles: List<String>): List<Product> {
        val availableProducts = filterCachedProducts { product ->
            handles.contains(product.id)
        }

        return if (availableProducts.size != handles.size) {
            //not all products cached, we need to fetch
            coroutineScope {
                productEndpoint.fetchProductsByHandles(handles).await().also {
                    cachedProducts.addAll(it)
                }
            }
        } else {
            availableProducts
        }
    }

    /**
     * Same cache check as getSavedProducts, but the result follows the order of handles. Handles
     * with no product are dropped, and distinct removes repeats, e.g. handles [b, a, b] give [b,
     * a].
     */
    suspend fun fetchProductsInOrder(
        handles: List<String>
    ): List<Product> {
        var products =
            filterCachedProducts { handles.contains(it.id) }

        if (products.size != handles.size) {
            //not all products cached, we need to fetch
            products = productEndpoint.fetchProductsByHandles(handles).await()
            cachedProducts.addAll(products)
        }

        val orderedList = handles.mapNotNull { handle ->
            val cachedProduct = products.find { it.id == handle }

            if (cachedProduct != null) {
                cachedProduct
            } else {
                null
            }
        }

        return orderedList.distinct()
    }

    /**
     * Matches when the id contains productId, so "12" also matches "123". The first hit comes from
     * the paged products before the by-handle ones.
     */
    fun getProductById(productId: String): Product? {
        val productsById = filterCachedProducts { product ->
            product.id.contains(productId)
        }
        return productsById.firstOrNull()
    }

    /**
     * The three flatten calls turn query -> filter pages -> page -> products into one product
     * sequence. distinctBy keeps the first occurrence, so a paged product hides a cached one with
     * the same id.
     */
    fun filterCachedProducts(block: (product: Product) -> Boolean): List<Product> {
        // products of all fetched pages plus the separately cached ones, one per id
        return filterPages.value.values.asSequence()
            .map { filterOptionPages ->
                filterOptionPages.map { optionPages -> optionPages.pages.map { it.products } }
            }
            .flatten()
            .flatten()
            .flatten()
            .plus(cachedProducts)
            .distinctBy { it.id }
            .filter { block(it) }
            .toList()
    }

    private suspend fun fetchFilterOptionsPage(
        query: ProductQuery,
        filterOptions: ProductFilterOptions,
    ): FilterOptionPages? {

        // Pages are appended on merge, so the last page is the newest one and its nextPageCursor
        // points to the next page.
        val latestPage =
            filterPages.value[query]?.find { it.filterOptions == filterOptions }?.pages?.lastOrNull()

        // Example: a last-page cursor "3" under page-based Search becomes NumberPageKey(3), and
        // "abc" becomes CursorPageKey("abc"). A null next cursor returns null, so nothing is
        // fetched. With no stored page, the first key comes from resolveSearchMode.
        val pageKey = if (latestPage != null) {
            val existingPageKey = latestPage.getNextPageCursor()

            if (existingPageKey != null) {

                val pageNumber =
                    existingPageKey.toIntOrNull()
                        .takeIf { it != null && resolveSearchMode(vennConfig, query) is PageKey.NumberPageKey }

                if (pageNumber != null) {
                    PageKey.NumberPageKey(pageNumber)
                } else {
                    PageKey.CursorPageKey(existingPageKey)
                }
            } else {
                null
            }

        } else {
            resolveSearchMode(vennConfig, query)
        } ?: return null

        // The empty FilterOptionPages from a failure is still non-null, so fetchNextPage stores
        // it. Its pages have no lastOrNull, so the next fetch starts again from
        // resolveSearchMode's first key.
        return try {
            when (query) {

                is ProductQuery.Idle -> {
                    // Idle, Recommended and TrendingNow each give one page with a
                    // null next cursor, so later calls for them fetch nothing.
                    val products = getSavedProducts(vennSharedPreferences.recentSearches)
                    // Idle shows the products whose handles are stored as recentSearches in
                    // settings.
                    FilterOptionPages(
                        filterOptions,
                        listOf(ProductPage(pageKey, products, null)),
                    )
                }

                is ProductQuery.Recommended -> {
                    val response = coroutineScope {
                        recommendedProducts(query, this@ProductsService)
                    }
                    FilterOptionPages(
                        filterOptions,
                        listOf(ProductPage(pageKey, response.products, null)),
                    )
                }

                is ProductQuery.TrendingNow -> {
                    val response = coroutineScope {
                        TrendingFetch(this@ProductsService, query)()
                    }
                    FilterOptionPages(
                        filterOptions,
                        listOf(ProductPage(pageKey, response.products, null)),
                    )
                }

                else -> {
                    // Only this branch stores the endpoint's nextCursor, so only these queries can
                    // be paged beyond the first page.
                    val response = productEndpoint.fetchProductsForOptions(
                        query = query,
                        key = pageKey,
                        options = filterOptions,
                    ).await()
                    FilterOptionPages(
                        filterOptions,
                        listOf(
                            ProductPage(
                                pageKey,
                                response.products,
                                response.nextCursor,
                            ),
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            //a failed fetch results in no pages for these filter options
            FilterOptionPages(
                filterOptions,
                listOf(),
            )
        }
    }

    /**
     * Numbered paging starting at 0 is used only when page-based search is on and the query is a
     * Search with useFiltersV2 exactly false; every other case starts with a cursor key.
     */
    private fun resolveSearchMode(appConfig: AppConfig, query: ProductQuery): PageKey {
        val hasPageBasedSearch = appConfig.info.usePageBasedSearch
        val isPageDriven = query is ProductQuery.Search
                && appConfig.info.useFiltersV2 == false

        return if (hasPageBasedSearch && isPageDriven) {
            PageKey.NumberPageKey(0)
        } else {
            PageKey.CursorPageKey("")
        }
    }

    /**
     * combine emits once both sources have a value, giving null until pages for the current
     * selection are stored. onEach starts a fetch when the query has pages but none for a newly
     * selected filter set. onStart covers a query with nothing stored.
     */
    fun observeFilterOptions(source: ProductQuery): Flow<FilterOptionPages?> {
        return combine(
            filterPages,
            loadSelectedFilters(source).asFlow().onEach { selectedFilters ->
                if (filterPages.value[source]?.none { it.filterOptions == selectedFilters } == true) {
                    fetchNextPage(source)
                }
            },
        ) { pages, selectedFilters ->
            pages[source]?.find { it.filterOptions == selectedFilters }
        }
            .flowOn(dispatcherProvider.stateStream)
            .onStart {
                if (filterPages.value[source] == null) {
                    fetchNextPage(source)
                }
            }
    }

    /**
     * Only Category queries consult the filter repository, by the category's id; all other queries
     * use the default options.
     */
    fun loadSelectedFilters(query: ProductQuery): Observable<ProductFilterOptions> {
        return when (query) {
            is ProductQuery.Category -> {
                // cache() shares one result among subscribers of this returned Observable. Each call
                // builds a new one.
                filterOptionsServiceV2.getFilters(query.category.id).cache()
            }

            else -> {
                Observable.just(ProductFilterOptions.DEFAULT)
            }
        }
    }

    /**
     * Afterwards the next fetch for any query starts from resolveSearchMode's first key, and
     * handle lookups go back to the endpoint.
     */
    override fun reset() {
        filterPages.value = mapOf()
        cachedProducts.clear()
    }
}
