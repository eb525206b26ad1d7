/*
 * Serves most-bought product lists, optionally filtered by tags, by asking Apollo for product ids
 * and resolving them through ProductsService. Results are kept in two in-memory maps, one keyed by
 * limit and one by a limit-plus-tags string. A cache hit returns the stored list without a network
 * call, and a failed stream stores nothing.
 */
package com.dorravex.android.ui.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.dorravex.android.model.Product
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.MostBoughtIdsQuery
import unnamed.MostBoughtIdsWithTagsQuery

@Singleton
class MostBoughtProductsService @Inject constructor(
    private val apolloClient: Lazy<ApolloClient>,
    private val productsService: ProductsService
) {

    /**
     * Nothing in this class removes entries, and the maps are not synchronized.
     */
    private var mostBoughtWithTagsCache: MutableMap<String, List<Product>> = mutableMapOf()
    private var mostBoughtCache: MutableMap<Int, List<Product>> = mutableMapOf()

    /**
     * The cache is checked when this is called, not on subscription, so two calls made before the
     * first fetch emits both hit the network.
     */
    fun fetchMostBought(limit: Int = 10): Observable<List<Product>> =
        mostBoughtCache[limit]?.let { Observable.just(it) } ?: fetchAndCacheMostBought(limit)

    /**
     * Tags ["x","y"] with limit 5 give key "5--x-y"; tag order matters, so ["y","x"] is a separate
     * entry.
     */
    fun fetchMostBoughtWithTags(
        tags: List<String>,
        limit: Int = 10
    ): Observable<List<Product>> =
        mostBoughtWithTagsCache[getCacheKeyWithTags(tags, limit)]?.let { Observable.just(it) }
            ?: fetchAndCacheMostBoughtWithTags(tags, limit)

    /**
     * Every emission overwrites the entry for this limit, so the latest result wins.
     */
    private fun fetchAndCacheMostBought(limit: Int): Observable<List<Product>> =
        fetchZalrizoMostBought(limit)
            .flatMap { ids -> productsService.fetchProducts(ids) }
            .doOnNext { products ->
                mostBoughtCache[limit] = products
            }

    private fun fetchAndCacheMostBoughtWithTags(
        tags: List<String>,
        limit: Int
    ): Observable<List<Product>> {
        // The key is computed once, up front, so the write in doOnNext matches the lookup done by
        // the caller.
        val cacheKey = getCacheKeyWithTags(tags, limit)
        return fetchZalrizoMostBoughtWithTags(tags, limit)
            .flatMap { ids -> productsService.fetchProducts(ids) }
            .doOnNext { products ->
                mostBoughtWithTagsCache[cacheKey] = products
            }
    }

    private fun fetchZalrizoMostBought(limit: Int): Observable<List<String>> {
        val zalrizoQuery = MostBoughtIdsQuery.builder()
            .limit(limit)
            .build()

        // Missing data at any level yields an empty list, null or empty ids are dropped, and the
        // order is flipped, e.g. [a,b,c] becomes [c,b,a].
        return Rx2Apollo.from(apolloClient.get().query(zalrizoQuery)).map { response ->
            response.data()?.eltator()?.toplist()?.primary().orEmpty()
                .map { it.productId() }
                .filter { it?.isNotEmpty() ?: false }
                .map { it ?: "" }
                .reversed()
        }
    }

    private fun fetchZalrizoMostBoughtWithTags(
        tags: List<String>,
        limit: Int
    ): Observable<List<String>> {
        val zalrizoQuery = MostBoughtIdsWithTagsQuery.builder()
            .tags(tags)
            .limit(limit)
            .build()

        // Same mapping as the untagged query, including the reversed order.
        return Rx2Apollo.from(apolloClient.get().query(zalrizoQuery)).map { response ->
            response.data()?.eltator()?.toplist()?.primary().orEmpty()
                .map { it.productId() }
                .filter { it?.isNotEmpty() ?: false }
                .map { it ?: "" }
                .reversed()
        }
    }

    // Key format: "<limit>--<tag1>-<tag2>-..."
    private fun getCacheKeyWithTags(tags: List<String>, limit: Int): String =
        "$limit--${tags.joinToString("-")}"
}
