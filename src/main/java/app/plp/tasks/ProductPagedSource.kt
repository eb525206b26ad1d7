/*
 * Loads products page by page for a query and keeps the key of the following page between calls.
 * The method b runs on the stream from dispatcherProvider and records the requested size. It then
 * calls loadPage, which picks a backend by query kind and logs, then rethrows, any failure.
 * Finally it derives nextPagingKey from the cursor the page returned. That key is shared state:
 * loadPage falls back to it when no key is passed, so each load depends on the one before it.
 */
package app.plp.tasks

import androidx.paging.PagingSource
import api.ProductListResult
import app.core.AppConfig
import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import app.filters.ProductFilterOptions
import brands.source.BrandsDataSource
import brands.source.BrandsStore
import concurrency.runOnIo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import logging.Logger
import products.FilterOptionPages
import products.PagingKey
import products.Product
import products.ProductApi
import products.ProductPage
import products.ProductQuery
import v4.p0_2
import v4.q0_2

class ProductPagedSource(
    private val productEndpoint: ProductApi,
    private val dispatcherProvider: ReactiveSources,
    private val vennConfig: AppConfig,
    private val vennSharedPreferences: AppSettings,
    private val productRecommendationsService: BrandsStore,
    private val mostBoughtProductsService: BrandsDataSource,
    private val source: ProductQuery.Idle,
) : p0_2<PagingKey, Product>() {

    val filter = ProductFilterOptions.DEFAULT
    var pageSize = 10
    /**
     * Starts at the first key and is replaced after every load; null means no further page is
     * known.
     */
    var nextPagingKey: PagingKey? = initialKey(vennConfig, source)

    override fun a(state: q0_2<PagingKey, Product>): PagingKey =
        initialKey(vennConfig, source)

    /**
     * Page-number keys starting at 0 are used only when the config enables page-based search and
     * the query is a search; every other case starts from an empty cursor.
     */
    private fun initialKey(vennConfig: AppConfig, source: ProductQuery): PagingKey {
        val initialKey = if (vennConfig.getInfo().usePageBasedSearch && (source is ProductQuery.Search)) {
            PagingKey.Number(0)
        } else {
            PagingKey.Cursor("")
        }
        return initialKey
    }

    suspend fun loadPage(
        source: ProductQuery,
        filter: ProductFilterOptions,
        pagingKey: PagingKey?
    ): FilterOptionPages? {
        // An explicit key wins, then the stored next key; with neither, null is returned and no
        // request is made.
        val key = pagingKey ?: nextPagingKey ?: return null
        return try {
            when (source) {
                is ProductQuery.SellerProducts, is ProductQuery.Category, is ProductQuery.Search -> {
                    // Call API with filter support
                    val result = productEndpoint.fetchNextPageForOptions(key, source, filter)
                    // The page keeps the key it was loaded with and the server's cursor, which
                    // later decides the next key.
                    FilterOptionPages(filter, listOf(ProductPage(key, result.products, result.nextCursor)))
                }
                is ProductQuery.Recommended -> {
                    val result = runOnIo { productRecommendationsService.getRecommendedProducts(source) }
                    FilterOptionPages(filter, listOf(ProductPage(key, result.products, null)))
                }
                is ProductQuery.TrendingNow -> {
                    // With no tags the plain most-bought page is fetched, otherwise the tagged
                    // one, both limited to pageSize. The result is then resolved into products and
                    // carries no cursor, so this query never yields a next cursor.
                    val mostBought = runOnIo {
                        val products = if (source.tags.isEmpty())
                            mostBoughtProductsService.fetchPage(pageSize)
                        else mostBoughtProductsService.storePage(source.tags, pageSize)
                        ProductListResult(runOnIo { productEndpoint.fetchProductsPages(products) }, null)
                    }
                    return FilterOptionPages(filter, listOf(ProductPage(key, mostBought.products, null)))
                }
                is ProductQuery.ShopifyRecommended -> {
                    val result = runOnIo { productRecommendationsService.getShopifyRecommendedProducts(source) }
                    FilterOptionPages(
                        filter, listOf(
                            ProductPage(key, result.products, null)
                        )
                    )
                }
                is ProductQuery.Idle -> {
                    // Recent searches stored in settings drive this list, again with no cursor.
                    val recentSearches = vennSharedPreferences.getRecentSearches()
                    val products = runOnIo {
                        productEndpoint.fetchProductsPages(recentSearches)
                    }
                    FilterOptionPages(filter, listOf(ProductPage(key, products, null)))
                }
            }
        } catch (e: Exception) {
            // Every failure, cancellation included, is logged and rethrown so the caller decides
            // how to report it.
            Logger.logError(e)
            throw e
        }
    }

    override suspend fun b(params: p0_2.a_2<PagingKey>): p0_2.b<PagingKey, Product> =
        withContext(dispatcherProvider.getStateStream()) {
            // Stored before loading so the most-bought query uses the size asked for in this call.
            pageSize = params.a
            Logger.log("PRODUCT PAGE - LOADING WITH PAGE KEY " + params.a())
            // A failed load is shown as an error that paging can retry, not as the end of the list.
            val page = try {
                loadPage(source, filter, params.a())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@withContext PagingSource.LoadResult.Error(e)
            }
            val products = page?.pages?.firstOrNull()
            val nextToken = products?.nextPageCursor
            // For a cursor key, a missing, empty or repeated token ends paging: with last
            // Cursor("a"), token "b" gives Cursor("b"), while "a" or "" gives null. A number key
            // always advances by one, so Number(0) becomes Number(1) whatever the token. A null
            // key stays null.
            nextPagingKey = when (val last = nextPagingKey) {
                is PagingKey.Cursor -> if (nextToken == null || nextToken == last.value || nextToken == "") {
                    null
                } else {
                    PagingKey.Cursor(nextToken)
                }
                is PagingKey.Number -> PagingKey.Number(last.value + 1)
                else -> (last as PagingKey.Number?)?.let { number ->
                    val tokenNumber = if (nextToken != null) nextToken.toIntOrNull() else null
                    if (tokenNumber != null && tokenNumber != number.value) {
                        PagingKey.Number(nextToken?.toIntOrNull() ?: 0)
                    } else {
                        null
                    }
                }
            }
            Logger.log("PRODUCT PAGE - NEXT PAGE KEY $nextPagingKey")

            // The products of all loaded pages are flattened into one list, which is empty when
            // loadPage returned null.
            p0_2.b.b_2(
                Int.MIN_VALUE, Int.MIN_VALUE, null, nextPagingKey,
                page?.pages?.flatMap { page -> page.products } ?: emptyList())
        }

}
