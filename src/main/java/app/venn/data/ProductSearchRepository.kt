/*
 * Adapts ProductSuspendRepository calls to the ProductApi contract, and most methods pass their
 * arguments straight through. The real work is in fetchNextPageForOptions, which picks one backend
 * call from the query type, the page key type and the useFiltersV2 config flag, and turns the
 * filter options into that call's parameters. Most branches wrap the returned product list with
 * withCursor, so the next page key is the last product's shopifyCursor.
 */
package app.venn.data

import app.network.api.ProductSuspendRepository
import product.Product
import core.AppConfig
import app.venn.core.AppSettings
import app.filters.ProductFilterOptions
import app.model.JudgeMeResponse
import app.model.PagedProducts as ProductPage
import app.model.Tag
import products.PageKey
import products.PageKey.CursorPageKey
import products.PageKey.NumberPageKey
import products.ProductApi
import products.ProductQuery
import app.shared.util.SortOrder
import app.shared.util.ProductSort

/**
 * 상품 목록 데이터 레포지토리. 카테고리 별 상품 목록과 키워드 검색 페이지네이션을 처리합니다.
 */
class ProductSearchRepository(
    private val searchApi: ProductSuspendRepository,
    private val config: AppConfig,
    private val sharedPreferences: AppSettings,
) : ProductApi {

    /**
     * 페이지 범위로 상품 목록을 요청합니다.
     */
    override suspend fun fetchProductsPageRange(
        paginationKeys: List<String>,
        offsetStart: Int,
        offsetEnd: Int,
    ): List<Product> {
        return searchApi.loadProductsByIds(paginationKeys, offsetStart, offsetEnd)
    }

    /**
     * 카테고리별 상품 목록을 요청합니다.
     */
    override suspend fun fetchProductsByCategoryId(imagesPageSize: String): List<Product> {
        return searchApi.loadStoreProducts(imagesPageSize)
    }

    override suspend fun fetchNextCursor(
        destination: String,
        paginationKey: String,
    ): JudgeMeResponse {
        return searchApi.syncBasket(destination, paginationKey)
    }

    /**
     * 요청된 페이지 키, 필터 기준, 상품 검색어에 따라 상품 목록 페이지를 제공하는 메서드.
     *
     * @param pageKey 요청된 페이지에 대한 정보.
     * @param query 요청된 상품 조회 기준.
     * @param filterOptions 상품 목록 필터 옵션.
     */
    override suspend fun fetchNextPageForOptions(
        pageKey: PageKey,
        query: ProductQuery,
        filterOptions: ProductFilterOptions,
    ): ProductPage =
        when {
            // Seller listings use a fixed page size of 20 and pass the query's onSaleOnly flag,
            // and this branch returns the backend page as is rather than going through withCursor.
            query is ProductQuery.SellerProducts && pageKey is CursorPageKey -> {
                val customerId = sharedPreferences.paymentMethod?.id ?: ""
                searchApi.loadProductPage(customerId, pageKey.value, 20, query.onSaleOnly)
            }
            query is ProductQuery.Search && pageKey is NumberPageKey ->
                withCursor(searchApi.loadProductsPage(query.query, pageKey.value))
            query is ProductQuery.Search && pageKey is CursorPageKey ->
                withCursor(searchApi.loadOffers(query.query, pageKey.value))
            // Branch order matters: both filter branches must be tested before the plain Category
            // cursor branch below, which would otherwise catch them. The flag is compared with
            // true and false, so a null useFiltersV2 skips both filter branches.
            query is ProductQuery.Category && pageKey is CursorPageKey && config.info.useFiltersV2 == true -> {
                val category = query.category.id
                // The first filter group is read as the sort choice, using its first value's key,
                // and RECOMMENDED is used when there are no groups or values.
                val sort =
                    filterOptions.filterGroups.firstOrNull()?.values?.firstOrNull()?.value?.key ?: "RECOMMENDED"
                // Each later group becomes a parameter named vennfilter_ plus the group id, and
                // its value is the group's keys joined by commas; for example, group size with
                // keys S and M gives vennfilter_size = "S,M".
                val selectedFilters =
                    filterOptions.filterGroups.drop(1).associate { group ->
                        "vennfilter_${group.id}" to group.values.joinToString(",") { it.value.key }
                    }
                val cursor = pageKey.value
                searchApi.searchProductsAsync(category, sort, cursor, selectedFilters)
            }
            query is ProductQuery.Category && pageKey is CursorPageKey
                    && config.info.useFiltersV2 == false && filterOptions != ProductFilterOptions.DEFAULT -> {
                val category = query.category.id
                val productTypes = query.category.tags.map(Tag::value)
                // V1 filters and sorting
                val sortOptionValue = filterOptions.filterGroups.firstOrNull()?.values?.firstOrNull()?.value?.key
                // An unknown or missing sort key falls back to Recommended.
                val productSort = when (sortOptionValue) {
                    "RECOMMENDED" -> ProductSort.Recommended
                    "NEW" -> ProductSort.New
                    "PRICE_HIGH_TO_LOW" -> ProductSort.PriceHighLow
                    "PRICE_LOW_TO_HIGH" -> ProductSort.PriceLowHigh
                    "MOST_POPULAR" -> ProductSort.MostPopular
                    else -> ProductSort.Recommended
                }
                // Both price sorts map to PRICE, and the reverse flag below tells them apart; it
                // is true only for high to low.
                val sortKey = when (productSort) {
                    ProductSort.Recommended -> "RELEVANCE"
                    ProductSort.New -> "CREATED"
                    ProductSort.MostPopular -> "BEST_SELLING"
                    ProductSort.PriceHighLow, ProductSort.PriceLowHigh -> "PRICE"
                }
                val reverse = productSort == ProductSort.PriceHighLow
                // Only groups whose values are all SortOrder.Other count as filters, which leaves
                // out the sort group; each group id maps to Tags built from the value's name and
                // key.
                val selectedFilters =
                    filterOptions.filterGroups.filter { it.values.all { filterValue -> filterValue.value is SortOrder.Other } }
                        .associate { it.id to it.values.map { filterValue -> Tag(filterValue.name, filterValue.value.key) } }
                // Example: product types [Shirt] and a group with tags red and blue give
                // "(product_type:Shirt) AND (tag:red OR tag:blue)", wrapped in double quotes.
                // Empty clauses are dropped, and when nothing is left the result is null.
                val selectedTags = if (selectedFilters.isNotEmpty()) {
                    val productFilters = productTypes.joinToString(" AND ") { productType -> "product_type:$productType" }
                    val tagFilters = mutableListOf(productFilters)
                    for (key in selectedFilters.keys) {
                        selectedFilters[key]?.joinToString(" OR ") { tag -> "tag:${tag.value}" }?.let { tagFilters.add(it) }
                    }
                    tagFilters.filter { it.isNotEmpty() }.joinToString(" AND ") { "($it)" }
                        .takeIf { it.isNotEmpty() }
                        ?.let { "\"$it\"" }
                } else null
                // An empty cursor string is sent as null.
                withCursor(
                    searchApi.getSortedProductsAsync(
                        category,
                        sortKey,
                        reverse,
                        selectedTags,
                        pageKey.value.takeIf { it.isNotEmpty() }
                    )
                )
            }
            query is ProductQuery.Category && pageKey is NumberPageKey ->
                withCursor(searchApi.loadCategoryPage(query.category.id, pageKey.value))
            query is ProductQuery.Category && pageKey is CursorPageKey ->
                withCursor(searchApi.loadProduct(query.category.id, pageKey.value))
            // The productID is passed to loadStoreProducts, and the page key value is not used.
            query is ProductQuery.ShopifyRecommended && pageKey is CursorPageKey ->
                withCursor(searchApi.loadStoreProducts(query.productID))
            else -> {
                // Any other pairing, such as SellerProducts with a NumberPageKey, returns an empty
                // page with no next cursor.
                ProductPage(emptyList(), null)
            }
        }

    /**
     * The next cursor is the last product's shopifyCursor, so an empty list gives a null cursor.
     */
    private fun withCursor(
        products: List<Product>,
    ) = ProductPage(
        products,
        products.lastOrNull()?.shopifyCursor
    )
}
