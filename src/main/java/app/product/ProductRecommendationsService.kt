/*
 * Supplies lists of product id strings from GraphQL queries. It uses related-product queries when
 * saved recent searches exist and most-viewed queries when there are none. Results are memoized in
 * three in-memory maps: one keyed by count, one by count plus tags, and one by count plus product
 * id; reset clears all three. storePage and fetchPage query only on a cache miss, while
 * fetchRelatedProducts turns any failure other than cancellation into an empty list. Each query
 * keeps the non-null productId of each primary entry and yields an empty list when any step of the
 * response path is null.
 */
package app.product

import app.venn.core.AppSettings
import app.network.await
import app.eltator.MostViewedIdsQuery
import app.eltator.MostViewedIdsWithTagsQuery
import app.eltator.RelatedProductIdsQuery
import app.eltator.RelatedProductIdsWithTagsQuery
import app.util.toProductIdList
import brands.source.BrandsStore
import com.apollographql.apollo.ApolloClient
import dagger.Lazy
import kotlin.coroutines.cancellation.CancellationException

public class ProductRecommendationsService constructor(
    private val apolloClient: Lazy<ApolloClient>,
    private val preferences: AppSettings
) : BrandsStore {

    private val mostViewedCache = mutableMapOf<Int, List<String>>()
    private val relatedProductsCache = mutableMapOf<String, List<String>>()
    private val tagCache = mutableMapOf<String, List<String>>()

    override fun reset() {
        mostViewedCache.clear()
        relatedProductsCache.clear()
        tagCache.clear()
    }

    /**
     * A cached empty list is non-null and so counts as a hit here, unlike in
     * fetchAndCacheRelatedProducts; tag order changes the key, so the same tags in another order
     * miss.
     */
    override suspend fun storePage(tags: List<String>, count: Int): List<String> =
        tagCache[cacheKey(count, tags)] ?: fetchAndCacheWithTags(tags, count)

    /**
     * Entries are keyed only by count, so a change to recent searches is not seen until reset
     * clears the map.
     */
    override suspend fun fetchPage(count: Int): List<String> =
        mostViewedCache[count] ?: fetchAndCache(count)

    suspend fun fetchAndCache(count: Int): List<String> =
        when (val recentSearches = preferences.recentSearches) {
            // The when compares by list equality, so any empty recentSearches list takes this
            // branch.
            emptyList<String>() -> fetchZalrizoMostViewed(count)
            else -> fetchZalrizoRelatedProductIds(recentSearches, count)
        }.also { mostViewedCache[count] = it }

    suspend fun fetchAndCacheWithTags(tags: List<String>, count: Int): List<String> {
        return when (val recentSearches = preferences.recentSearches) {
            emptyList<String>() -> fetchZalrizoMostViewedWithTags(tags, count)
            else -> fetchZalrizoRelatedProductIdsWithTags(recentSearches, tags, count)
        }.also { tagCache[cacheKey(count, tags)] = it }
    }

    suspend fun fetchRelatedProducts(productId: String, count: Int): List<String> {
        // Any failure other than cancellation yields an empty list and leaves the cache untouched.
        return try {
            fetchAndCacheRelatedProducts(productId, count)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating instead of letting the generic
            // catch below swallow it.
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun fetchAndCacheRelatedProducts(productId: String, count: Int): List<String> {

        // Keyed by count and product id, so each count gets its own entry.
        // An empty cached result counts as a miss and is fetched again.
        val key = cacheKey(count, listOf(productId))
        relatedProductsCache[key]?.takeIf { it.isNotEmpty() }?.let {
            return it
        }

        // The converted product id is passed as the recent-searches argument, with an empty tag
        // list.
        val tags = productId.toProductIdList()

        val data = fetchZalrizoRelatedProductIdsWithTags(
            tags, emptyList(), count
        )

        relatedProductsCache[key] = data

        return data
    }

    /**
     * For example, count 5 with tags ["a", "b"] gives "5--a-b".
     */
    fun cacheKey(count: Int, tags: List<String>) =
        "$count--" + tags.joinToString(separator = "-")

    suspend fun fetchZalrizoMostViewed(count: Int): List<String> =
        (apolloClient.get().query(MostViewedIdsQuery(count)).await().data?.eltator?.toplist?.primary?.mapNotNull { it?.productId }
            ?: emptyList()).toList()

    suspend fun fetchZalrizoMostViewedWithTags(tags: List<String>, count: Int): List<String> =
        (apolloClient.get().query(MostViewedIdsWithTagsQuery(count, tags)).await().data?.eltator?.toplist?.primary?.mapNotNull { it?.productId }
            ?: emptyList()).toList()

    suspend fun fetchZalrizoRelatedProductIds(
        recentSearches: List<String>,
        count: Int
    ): List<String> =
        (apolloClient.get().query(RelatedProductIdsQuery(recentSearches, count)).await().data?.eltator?.related?.primary?.mapNotNull{ it?.productId } ?: emptyList()).toList()

    /**
     * The query takes count first, unlike this method's parameter order.
     */
    suspend fun fetchZalrizoRelatedProductIdsWithTags(
        recentSearches: List<String>,
        tags: List<String>,
        count: Int
    ): List<String> =
        (apolloClient.get().query(RelatedProductIdsWithTagsQuery(count, recentSearches, tags)).await().data?.eltator?.related?.primary?.mapNotNull{ it?.productId } ?: emptyList()).toList()

}
