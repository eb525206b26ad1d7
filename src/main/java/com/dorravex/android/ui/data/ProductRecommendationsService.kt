package com.dorravex.android.ui.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rx
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.Product
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.MostViewedIdsQuery
import unnamed.MostViewedIdsWithTagsQuery
import unnamed.RelatedProductIdsQuery
import unnamed.RelatedProductIdsWithTagsQuery

/**
 * Service to fetch product recommendations and related products, both cached
 *
 * @property apolloClient The client for recommendation requests
 * @property productsService The service used to fetch the products from the recommended
 * product IDs
 * @property vennSharedPreferences The Venn shared preferences
 */
@Singleton
class ProductRecommendationsService @Inject constructor(
    private val apolloClient: Lazy<ApolloClient>,
    private val productsService: ProductsService,
    private val vennSharedPreferences: VennSharedPreferences
) {

    /**
     * Caches for recommendations, based on request parameters
     */
    private var recommendationsCache = mutableMapOf<Int, List<Product>>()
    private var recommendationsWithTagsCache = mutableMapOf<String, List<Product>>()

    /**
     * Caches for related products, based on product ID
     */
    private var relatedProductsCache = mutableMapOf<String, List<Product>>()

    /**
     * Fetches recommended products, based on the recently viewed products or, if there are
     * none, on the most viewed products
     *
     * @param limit The maximum number of product recommendations returned
     * @return Rx observable emitting list of recommended products
     */
    fun fetchRecommendations(limit: Int = 10): Observable<List<Product>> {

        // This cache is keyed by limit alone. Once an entry is filled, later changes to the
        // recently viewed list do not change what is returned for that limit.
        val cachedRecommendations = recommendationsCache[limit]

        return if (cachedRecommendations != null) {
            Observable.just(cachedRecommendations)
        } else {
            fetchAndCache(limit)
        }
    }

    /**
     * Fetches recommended products with the given tags, based on the recently viewed products
     * or, if there are none, on the most viewed products
     *
     * @param tags The tags the recommendations are filtered by
     * @param limit The maximum number of product recommendations returned
     * @return Rx observable emitting list of recommended products
     */
    fun fetchRecommendationsWithTags(tags: List<String>, limit: Int = 10): Observable<List<Product>> {

        val cachedRecommendations = recommendationsWithTagsCache[getCacheKeyWithTags(tags, limit)]

        return if (cachedRecommendations != null) {
            Observable.just(cachedRecommendations)
        } else {
            fetchAndCacheWithTags(tags, limit)
        }
    }

    /**
     * Fetches the related products for a specific product ID
     *
     * @param productId The product ID that the related products should correspond to
     * @return Rx observable emitting list of related products
     */
    fun fetchRelatedProducts(productId: String, limit: Int = 10): Observable<List<Product>> {
        return fetchAndCacheRelatedProducts(productId, limit)
    }

    /*
        PRIVATE FUNCTIONS
     */

    private fun fetchAndCache(limit: Int): Observable<List<Product>> {

        // This is read when the method is called, not on subscription, so the choice between
        // related and most viewed is fixed up front.
        val recentlyViewed = vennSharedPreferences.recentlyViewed

        val productIdRequest = if (recentlyViewed.isNotEmpty()) {
            fetchZalrizoRelatedProductIds(recentlyViewed, limit)
        } else {
            fetchZalrizoMostViewed(limit)
        }

        // The cache is written only when product loading emits, and each emission overwrites the
        // last. An error stores nothing, so the next call fetches again.
        return productIdRequest
            .flatMap { ids ->
                productsService.fetchProducts(ids)
            }
            .doOnNext { recommendations ->
                recommendationsCache[limit] = recommendations
            }
    }

    private fun fetchAndCacheWithTags(tags: List<String>, limit: Int): Observable<List<Product>> {

        val recentlyViewed = vennSharedPreferences.recentlyViewed

        val productIdRequest = if (recentlyViewed.isNotEmpty()) {
            fetchZalrizoRelatedProductIdsWithTags(recentlyViewed, tags, limit)
        } else {
            fetchZalrizoMostViewedWithTags(tags, limit)
        }

        // The key is computed once here so the stored entry matches the key looked up in
        // fetchRecommendationsWithTags.
        val cacheKey = getCacheKeyWithTags(tags, limit)

        return productIdRequest
            .flatMap { ids ->
                productsService.fetchProducts(ids)
            }
            .doOnNext { recommendations ->
                recommendationsWithTagsCache[cacheKey] = recommendations
            }
    }

    private fun fetchAndCacheRelatedProducts(
        productId: String,
        limit: Int
    ): Observable<List<Product>> {

        // This cache is keyed by limit and product ID, so each limit gets its own entry.
        val cacheKey = "${limit}--${productId}"
        val cachedResponse = relatedProductsCache[cacheKey]

        // An empty cached list counts as a miss and triggers a new request. The recommendation
        // caches instead return a cached empty list as it is.
        return if (cachedResponse == null || cachedResponse.isEmpty()) {
            // Passing no tags lets the tagged query serve a single product.
            fetchZalrizoRelatedProductIdsWithTags(listOf(productId), emptyList(), limit)
                .flatMap { ids ->
                    productsService.fetchProducts(ids)
                }
                .doOnNext { recommendations ->
                    relatedProductsCache[cacheKey] = recommendations
                }
        } else {
            Observable.just(cachedResponse)
        }
    }

    /**
     * Fetches the most viewed products ID
     * Only called if the user has not viewed a product, as defined by the length
     * of the locally-stored recently viewed products list
     *
     * @param limit The maximum number of product recommendations returned
     * @return Rx observable emitting list of Zalrizo recommendation IDs
     */
    private fun fetchZalrizoMostViewed(limit: Int): Observable<List<String>> {

        val request = MostViewedIdsQuery.builder().limit(limit).build()

        // Lazy.get() builds the client only on first use.
        return apolloClient.get().query(request)
            .rx()
            .map { response ->

                response.data()?.eltator()?.toplist()?.primary()?.map {
                    // Missing IDs become empty strings and are dropped below. A null at any level
                    // of the response path yields an empty list rather than an error.
                    it.productId() ?: ""
                }?.filter {
                    // The remaining IDs are returned in reverse of the response order.
                    it.isNotEmpty()
                }?.reversed() ?: emptyList()
            }
    }

    /**
     * Fetches the most viewed products ID with the given tags
     * Only called if the user has not viewed a product, as defined by the length
     * of the locally-stored recently viewed products list
     *
     * @param tags The tags the recommendations are filtered by
     * @param limit The maximum number of product recommendations returned
     * @return Rx observable emitting list of Zalrizo recommendation IDs
     */
    private fun fetchZalrizoMostViewedWithTags(
        tags: List<String>,
        limit: Int
    ): Observable<List<String>> {

        val request = MostViewedIdsWithTagsQuery.builder().limit(limit).tags(tags).build()

        return apolloClient.get().query(request)
            .rx()
            .map { response ->

                response.data()?.eltator()?.toplist()?.primary()?.map {
                    it.productId() ?: ""
                }?.filter {
                    it.isNotEmpty()
                }?.reversed() ?: emptyList()
            }
    }

    /*
        ZALRIZO REQUESTS
     */

    /**
     * Fetches the related product IDs
     *
     * @param productIds The IDs of the products related products should be based on
     * @param limit The maximum number of product IDs returned
     * @return Rx observable emitting list of Zalrizo recommendation IDs
     */
    private fun fetchZalrizoRelatedProductIds(
        productIds: List<String>,
        limit: Int
    ): Observable<List<String>> {

        // All recently viewed IDs are sent at once, and the limit caps the combined result.
        val request = RelatedProductIdsQuery.builder().ids(productIds).limit(limit).build()

        return apolloClient.get().query(request)
            .rx()
            .map { response ->
                response.data()?.eltator()?.related()?.primary()?.map {
                    it.productId() ?: ""
                }?.filter {
                    it.isNotEmpty()
                }?.reversed() ?: emptyList()
            }
    }

    /**
     * Fetches the related product IDs
     *
     * @param productIds The IDs of the products related products should be based on
     * @param tags The tags the related products are filtered by
     * @param limit The maximum number of product IDs returned
     * @return Rx observable emitting list of Zalrizo recommendation IDs
     */
    private fun fetchZalrizoRelatedProductIdsWithTags(
        productIds: List<String>,
        tags: List<String>,
        limit: Int
    ): Observable<List<String>> {

        val request = RelatedProductIdsWithTagsQuery.builder()
            .ids(productIds)
            .limit(limit)
            .tags(tags)
            .build()

        return apolloClient.get().query(request)
            .rx()
            .map { response ->
                response.data()?.eltator()?.related()?.primary()?.map {
                    it.productId() ?: ""
                }?.filter {
                    it.isNotEmpty()
                }?.reversed() ?: emptyList()
            }
    }

    private fun getCacheKeyWithTags(tags: List<String>, limit: Int): String {
        // The key is the limit, two dashes, then the tags joined by single dashes in their given
        // order. For example, tags ["a", "b"] with limit 5 give "5--a-b", and no tags with limit
        // 10 give "10--". The same tags in another order get a separate entry.
        return "${limit}--${tags.joinToString("-")}"
    }

}
