/*
 * Fetches pages of a category's products from VennEndpoint, sorted by the chosen SortBy and
 * optionally narrowed by tag filters, and keeps each combination's first page in memory.
 * fetchSortedProducts maps SortBy to a sort type and a descending flag. It builds a search query
 * through buildQuery and convertRelation only when some filter list holds tags. It stores
 * first-page results under a SortedProductKey and also hands them to productsService. Nothing in
 * this class removes entries from the first-page map.
 */
package com.dorravex.android.ui.data

import com.dorravex.android.model.Product
import com.dorravex.android.model.Tag
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.ui.discover.SortBy

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class SortedProductsService @Inject constructor(
    private val productsService: ProductsService,
    private val vennEndpoint: VennEndpoint
) {

    /**
     * The data class key compares its lists and map by content, so an equal combination of filters
     * hits the same entry.
     */
    private val sortedProductFirstPages = HashMap<SortedProductKey, List<Product>>()

    fun fetchSortedProducts(
        categoryId: String,
        sortBy: SortBy,
        categoryTags: List<Tag>,
        tagFilters: Map<String, List<Tag>>,
        cursor: String? = null
    ): Observable<List<Product>> {
        val sortedProductKey = SortedProductKey(categoryId, sortBy, categoryTags, tagFilters)
        val firstPageCache = sortedProductFirstPages[sortedProductKey]
        // The cache is read only for an empty-string cursor. A null cursor skips the read and
        // refetches, yet its result is still cached, because pageCursor becomes null either way.
        if (cursor == "" && firstPageCache != null) {
            Timber.d("Using cached first cursor results")
            return Observable.just(firstPageCache)
        }
        val type = when (sortBy) {
            SortBy.Recommended -> "RELEVANCE"
            SortBy.New -> "CREATED"
            SortBy.PriceHighLow, SortBy.PriceLowHigh -> "PRICE"
            SortBy.MostPopular -> "BEST_SELLING"
        }
        // Both price orders share the "PRICE" type, so this flag is what separates high-to-low
        // from low-to-high.
        val detected = sortBy == SortBy.PriceHighLow
        // Category tags alone never produce a query. At least one filter group must contain a tag.
        val shouldFetchWithQuery = tagFilters.isNotEmpty() && tagFilters.values.any { it.isNotEmpty() }
        val tagQuery = if (shouldFetchWithQuery) buildQuery(categoryTags, tagFilters) else null
        val pageCursor = if (cursor.isNullOrEmpty()) { null } else { cursor }
        return vennEndpoint.sortedProducts(categoryId, type, detected, tagQuery, pageCursor).doOnNext {
            if (pageCursor == null) {
                Timber.d("Caching first cursor results")
                // Each emission for a first page overwrites the entry, so the latest emission
                // wins.
                sortedProductFirstPages[sortedProductKey] = it
                productsService.cacheProducts(it)
            }
        }
    }

    // Builds a quoted search query from the category tags and selected filters, or null when nothing applies.
    private fun buildQuery(categoryTags: List<Tag>, tagFilters: Map<String, List<Tag>>): String? {
        val pairs = mutableListOf<String>()
        // An empty categoryTags list joins to "", and that empty part is dropped by the filter
        // below.
        pairs.add(categoryTags.joinToString(" AND ") { tag ->
            var tagType = tag.tagType.ifEmpty { "tag" }
            var text = tag.value
            var relationType = convertRelation(tag.relation)

            // A compareAt tag is replaced by is_price_reduced:true, whatever its own value and
            // relation.
            if (tagType == "compareAt") {
                tagType = "is_price_reduced"
                relationType = ":"
                text = "true"
            }

            "$tagType$relationType$text"
        })
        for (key in tagFilters.keys) {
            val tagsForKey = tagFilters[key] ?: continue
            // Tags within one filter group are ORed, and each value is wrapped in
            // backslash-escaped quotes so it survives the outer quoting below.
            pairs.add(tagsForKey.joinToString(" OR ") { "tag:\\\"${it.value}\\\"" })
        }
        val query = pairs.filter { it.isNotEmpty() }.joinToString(" AND ") {
            "($it)"
        }
        // Example: category tag (type "", value shoes, equals) plus filters {color: [red, blue]}
        // gives "(tag:shoes) AND (tag:\"red\" OR tag:\"blue\")", wrapped in quotes.
        val cleanedQuery = if (query.isEmpty()) { null } else { "\"$query\"" }
        Timber.i("Final query: $query")
        return cleanedQuery

    }

    private fun convertRelation(relation: String): String {
        return when (relation) {
            "equals" -> ":"
            "not_equals" -> ":-"
            "greater_than" -> ":>"
            "less_than" -> ":<"
            else -> {
                // An unrecognised relation is logged and treated as equals.
                Timber.e("Unknown relation type: $relation")
                ":"
            }
        }
    }

    data class SortedProductKey(
        val categoryId: String,
        val sortBy: SortBy,
        val categoryTags: List<Tag>,
        val tagFilters: Map<String, List<Tag>>
    )
}
