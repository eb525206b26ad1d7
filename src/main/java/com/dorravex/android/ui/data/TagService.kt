/*
 * Loads the tags relevant to a category and sorts them into groups named by the custom filters in
 * vennConfig. The raw endpoint tags are cached per category id, written when the fetch emits. The
 * grouping runs again on every call, cached or not. clearCache swaps in an empty map, so the next
 * call for any category goes back to the endpoint.
 */
package com.dorravex.android.ui.data

import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Tag
import com.dorravex.android.network.VennEndpoint

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TagService @Inject constructor(
    private val vennConfig: VennConfig,
    private val vennEndpoint: VennEndpoint
) {
    private var relevantTagsCache = HashMap<String, List<Tag>>()

    fun fetchFilterTagsForCategory(categoryId: String): Observable<List<TagGroup>> {
        val tagsCache = relevantTagsCache[categoryId]
        val relevantTags = if (tagsCache != null) {
            Observable.just(tagsCache)
        } else {
            vennEndpoint.relevantTags(categoryId).doOnNext {
                relevantTagsCache[categoryId] = it
            }
        }
        return relevantTags.map { tags: List<Tag> ->
            processTagsToTagGroups(tags)
        }
    }

    private fun processTagsToTagGroups(relevantTags: List<Tag>): List<TagGroup> {
        val customFilters = vennConfig.infoConfig.customFilters
        val filterLabels = customFilters.keys
        // Every label starts with an empty list, so each label yields a TagGroup even when nothing
        // matches.
        val filteredTags = filterLabels.associateTo(mutableMapOf()) { label -> label to mutableListOf<Tag>() }
        for (filterLabel in filterLabels) {
            val filterTags = customFilters[filterLabel] ?: listOf<Tag>()
            for (relevantTag in relevantTags) {
                // Tags match by value only. The tag taken from the config is added, not the
                // endpoint's, and a value repeated in relevantTags adds it again.
                val filterTag = filterTags.filter { it.value == relevantTag.value }.firstOrNull() ?: continue
                filteredTags[filterLabel]?.add(filterTag)
            }
        }
        val tagGroups = mutableListOf<TagGroup>()
        // Groups follow the iteration order of the customFilters keys.
        for (label in filterLabels) {
            val tags = filteredTags[label] ?: listOf()
            tagGroups.add(TagGroup(label, tags))
        }
        return tagGroups
    }

    fun clearCache() {
        relevantTagsCache = HashMap<String, List<Tag>>()
    }
}
