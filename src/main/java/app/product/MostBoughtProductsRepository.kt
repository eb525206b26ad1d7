/*
 * Supplies most-bought product id lists from a GraphQL toplist query, with or without tag filters,
 * and keeps each result in memory. fetchPage caches by page size, and storePage caches by a key
 * built from page size and tags. A cache hit skips the network, and reset clears both caches. Each
 * fetch drops null entries and duplicate ids while keeping first-seen order.
 */
package app.product

import app.network.await
import com.apollographql.apollo.ApolloClient
import dagger.Lazy
import app.eltator.MostBoughtIdsQuery
import app.eltator.MostBoughtIdsWithTagsQuery
import brands.source.BrandsDataSource

class MostBoughtProductsRepository(private val apolloClient: Lazy<ApolloClient>) :
    BrandsDataSource {

    /**
     * Keyed by the requested limit; an empty list is cached too, so an empty response is not
     * fetched again until reset.
     */
    private var resultCache = mutableMapOf<Int, List<String>>()
    private var tagResultCache = mutableMapOf<String, List<String>>()

    // Fetches Most Bought product ids with no tag filters
    private suspend fun fetchZalrizoMostBought(limit: Int): List<String> {
        val mostBoughtQuery = MostBoughtIdsQuery(limit)
        // The Apollo client is created lazily on the first query; a response with null data yields
        // an empty list.
        val response = apolloClient.get().query(mostBoughtQuery).await()
        val mostBoughtData =
            response.data
        val products =
            mostBoughtData?.eltator?.toplist?.primary?.mapNotNull { item -> item?.productId }.orEmpty()

        return products.distinct()
    }

    // Fetches Most Bought product ids with provided tag filters
    private suspend fun fetchZalrizoMostBoughtWithTags(
        tags: List<String>, limit: Int
    ): List<String> {
        val mostBoughtWithTagsQuery = MostBoughtIdsWithTagsQuery(limit, tags)
        val response = apolloClient.get().query(mostBoughtWithTagsQuery).await()

        val mostBoughtData =
            response.data
        val products =
            mostBoughtData?.eltator?.toplist?.primary?.mapNotNull { item -> item?.productId }.orEmpty()

        return products.distinct()
    }

    /**
     * Example: pageSize 20 with tags [a, b] gives "20--a-b"; tag order matters, so [b, a] is a
     * separate entry.
     */
    private fun buildTagCacheKey(pageSize: Int, tags: List<String>): String =
        "${pageSize}--${tags.joinToString("-")}"

    private suspend fun fetchAndCacheMostBought(limit: Int): List<String> {
        val mostBoughtProducts = fetchZalrizoMostBought(limit)

        resultCache[limit] = mostBoughtProducts

        return mostBoughtProducts
    }

    private suspend fun fetchAndCacheMostBoughtWithTags(
        tags: List<String>, pageSize: Int,
    ): List<String> {
        val cacheKey = buildTagCacheKey(pageSize, tags)
        val mostBoughtProducts = fetchZalrizoMostBoughtWithTags(tags, pageSize)

        tagResultCache[cacheKey] = mostBoughtProducts

        return mostBoughtProducts
    }

    override suspend fun fetchPage(pageSize: Int): List<String> =
        resultCache[pageSize] ?: fetchAndCacheMostBought(pageSize)

    override suspend fun storePage(tags: List<String>, pageSize: Int): List<String> {
        val cacheKey = buildTagCacheKey(pageSize, tags)
        return tagResultCache[cacheKey] ?: fetchAndCacheMostBoughtWithTags(tags, pageSize)
    }

    /**
     * Needed when results should be refreshed, since cached entries otherwise never expire.
     */
    override fun reset() {
        resultCache.clear()
        tagResultCache.clear()
    }
}
