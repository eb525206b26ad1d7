/*
 * Serves the app's product endpoint by forwarding each request to the venn product repository and
 * turning each reply stream into a Single. The simple lookups forward directly.
 * fetchProductsForOptions tests the pairing of query kind and page key from top to bottom, and the
 * first branch that matches picks the backend call. If no branch matches, it returns an empty page
 * with no cursor. Numbered pages get their next cursor from the page number, while cursor pages
 * take it from the last product. Category queries split on the filters-v2 config flag: the flag
 * chooses between a map of prefixed filter ids and a quoted boolean filter string built by the
 * helper lambdas.
 */
package app.venn.data

import app.core.AppConfig
import app.venn.core.AppSettings
import app.filters.ProductFilterOptions
import app.model.PagedProducts
import app.model.Tag
import app.network.api.ProductRepository
import app.shared.util.ProductSort
import app.shared.util.SortOrder
import io.reactivex.Single
import product.Product
import products.PageKey
import products.ProductEndpoint
import products.ProductQuery

/**
 * Of the config, only the filters-v2 flag is read; of the settings, only the payment method id.
 */
class ProductRepositoryImpl(
    private val vennEndpoint: ProductRepository,
    private val vennConfig: AppConfig,
    private val vennSharedPreferences: AppSettings,
) : ProductEndpoint {

    /**
     * singleOrError fails the Single unless the source emits exactly one item.
     */
    override fun fetchProductsPage(
        page: Int,
        ids: List<String>,
    ): Single<List<Product>> = vennEndpoint.fetchCollectionProducts(page, ids).singleOrError()

    override fun fetchProductByHandle(handle: String): Single<Product> =
        vennEndpoint.fetchCollection(handle).singleOrError()

    override fun fetchProductsByHandles(handles: List<String>): Single<List<Product>> =
        vennEndpoint.fetchProductsByIds(handles).singleOrError()

    override fun fetchProduct(productHandle: String): Single<Product> =
        vennEndpoint.fetchProductDetail(productHandle).singleOrError()

    /**
     * Forwards to the recommended-products call, the same one the ShopifyRecommended branch uses.
     */
    override fun fetchProductsByCategory(productId: String): Single<List<Product>> =
        vennEndpoint.fetchRecommendedProducts(productId).singleOrError()

    /**
     * Branch order matters: both filter branches must come before the plain category cursor
     * branch, or they would never be reached.
     */
    override fun fetchProductsForOptions(
        source: ProductQuery,
        cursor: PageKey,
        options: ProductFilterOptions,
    ): Single<PagedProducts> {
        // The call gets the saved payment method's id, or an empty string when none is stored.
        if (source is ProductQuery.SellerProducts && cursor is PageKey.CursorPageKey) {
            val sort = 20
            val cursorValue = cursor.value
            val onSaleOnly = source.onSaleOnly
            val zipCode = vennSharedPreferences.paymentMethod?.id ?: ""
            return vennEndpoint.fetchBasketPage(sort, onSaleOnly, zipCode, cursorValue).singleOrError()
        }
        // The next cursor is the following page number as text while results keep coming, e.g.
        // page 3 with items gives "4"; an empty page returns null and ends paging.
        if (source is ProductQuery.Search && cursor is PageKey.NumberPageKey) {
            val query = source.query
            val page = cursor.value
            return vennEndpoint.fetchSearchPage(query, page).singleOrError()
                .map { products ->
                    val nextPage = if (products.isNotEmpty()) (page + 1).toString() else null
                    PagedProducts(products = products, nextCursor = nextPage)
                }
        }
        if (source is ProductQuery.Search && cursor is PageKey.CursorPageKey) {
            val query = source.query
            val pageCursor = cursor.value
            return vennEndpoint.fetchSearchCursor(query, pageCursor).singleOrError()
                .map { it.toProductPage() }
        }
        // The flag must be exactly true; a null flag skips both filter branches and reaches the
        // plain cursor fetch.
        if (source is ProductQuery.Category && cursor is PageKey.CursorPageKey && vennConfig.info.useFiltersV2 == true) {
            val cursorValue = cursor.value
            // The first group holds the sort choice and is dropped. Each remaining id gets the
            // vennfilter_ prefix only once, e.g. "size" with keys S and M becomes
            // "vennfilter_size" to "S,M".
            val filters =
                options.filterGroups.drop(1).associate { group ->
                    val key = if (group.id.startsWith("vennfilter_")) group.id else "vennfilter_${group.id}"
                    key to group.values.joinToString(",", transform = FilterValueSelector)
                }
            // The sort is the first value of the first group, or RECOMMENDED when groups or values
            // are empty.
            val sort =
                options.filterGroups.firstOrNull()?.values?.firstOrNull()?.value?.key ?: "RECOMMENDED"
            return vennEndpoint.searchProducts(source.category.id, sort, cursorValue, filters).singleOrError()
        }
        // Default options skip this branch too and fall to the plain cursor fetch.
        if (source is ProductQuery.Category && cursor is PageKey.CursorPageKey && vennConfig.info.useFiltersV2 == false && options != ProductFilterOptions.DEFAULT) {
            val sort =
                when (options.filterGroups.firstOrNull()?.values?.firstOrNull()?.value?.key) {
                    "MOST_POPULAR" -> ProductSort.MostPopular
                    "PRICE_LOW_TO_HIGH" -> ProductSort.PriceLowHigh
                    "NEW" -> ProductSort.New
                    "PRICE_HIGH_TO_LOW" -> ProductSort.PriceHighLow
                    else -> ProductSort.Recommended
                }

            // Both price sorts send PRICE; only the reverse flag below tells them apart, being
            // true just for high to low.
            val sortShopify = when (sort) {
                ProductSort.Recommended -> "RELEVANCE"
                ProductSort.New -> "CREATED"
                ProductSort.MostPopular -> "BEST_SELLING"
                ProductSort.PriceHighLow, ProductSort.PriceLowHigh -> "PRICE"

            }
            val reverse = sort == ProductSort.PriceHighLow
            // Keeps groups whose values are all SortOrder.Other, which leaves out the sort group.
            // A group with no values passes all() and yields an empty clause, which is dropped
            // later.
            val filters =
                options.filterGroups.filter { path ->
                    path.values.all { it.value is SortOrder.Other }
                }.associate { group ->
                    group.id to group.values.map { Tag(it.name, it.value.key) }
                }
            if (filters.isNotEmpty()) {
                // Category tags ANDed form the first clause, and each group ORs its tags. Empty
                // clauses are removed, and the rest are parenthesized and ANDed, e.g. "tag:shoes"
                // and "tag:\"a\" OR tag:\"b\"" give "(tag:shoes) AND (tag:\"a\" OR tag:\"b\")". If
                // every clause is empty, the result is null.
                val filterString =
                    listOf(
                        source.category.tags.joinToString(
                            " AND ",
                            transform = FilterKeyMapper
                        )
                    )
                        .plus(
                            filters.values.map { tags ->
                                tags.joinToString(" OR ", transform = TagValueFormatter)
                            },
                        )
                        .filter { it.isNotEmpty() }
                        .joinToString(" AND ", transform = ParenthesizeMapper).takeIf { it.isNotEmpty() }
                // A non-null filter string is wrapped in quotes here, and an empty cursor is sent
                // as null.
                return vennEndpoint.fetchSortedProducts(
                    source.category.id,
                    sortShopify,
                    reverse,
                    filterString?.let { "\"$it\"" },
                    cursor.value.takeIf { it.isNotEmpty() },
                ).singleOrError().map { it.toProductPage() }
            } else {
                // Same call as above, but with no filter string.
                return vennEndpoint.fetchSortedProducts(
                    source.category.id,
                    sortShopify,
                    reverse,
                    null,
                    cursor.value.takeIf { it.isNotEmpty() },
                ).singleOrError().map { it.toProductPage() }
            }
        }
        // Next cursor is derived from the page number exactly as in numbered search.
        if (source is ProductQuery.Category && cursor is PageKey.NumberPageKey) {
            val categoryId = source.category.id
            val page = cursor.value
            return vennEndpoint.fetchCategoryPage(categoryId, page).singleOrError()
                .map { products ->
                    val nextPage = if (products.isNotEmpty()) (page + 1).toString() else null
                    PagedProducts(products = products, nextCursor = nextPage)
                }
        }

        // Reached by cursor category queries the filter branches skip: a null flag, or a false
        // flag with default options.
        if (source is ProductQuery.Category && cursor is PageKey.CursorPageKey) {
            val categoryId = source.category.id
            val page = cursor.value
            return vennEndpoint.fetchCategoryByCursor(categoryId, page).singleOrError()
                .map { it.toProductPage() }
        }
        // Ignores both the cursor value and the options.
        if (source is ProductQuery.ShopifyRecommended && cursor is PageKey.CursorPageKey) {
            return vennEndpoint.fetchRecommendedProducts(source.productID).singleOrError().map { it.toProductPage() }
        }
        // Any other pairing, e.g. seller products with a numbered key, yields an empty final page
        // rather than an error.
        return Single.just(PagedProducts(products = emptyList(), nextCursor = null))
    }

    // A list answer carries no cursor of its own: the last product's cursor points past it.
    private fun List<Product>.toProductPage() = PagedProducts(this, lastOrNull()?.shopifyCursor)
}
