package app.venn.data

import core.AppConfig
import app.venn.core.Resettable
import app.model.Tag
import app.model.TagGroup
import app.subscription.VennEndpointClient
import io.reactivex.Observable

/** 카테고리 데이터를 메모리 캐시와 함께 제공하는 리포지토리. */
class CategoryRepository(
    private val config: AppConfig,
    private val categoryDataSource: VennEndpointClient,
) : Resettable {

    // 카테고리 ID별 데이터를 메모리 캐시하여 재요청 대비
    private val categoryCache = HashMap<String, List<Tag>>()

    fun observeCategory(categoryId: String): Observable<List<TagGroup>> {
        // fetchCategoryTags is called only on a cache miss. The lambda stores the fetched tags
        // under categoryId.
        val cached = categoryCache[categoryId]?.let { Observable.just(it) }
            ?: categoryDataSource.api.getRelevantTags(categoryId)
                .doOnNext { categoryCache[categoryId] = it }
        // The cache holds the tags before config is applied, so config is applied on every
        // observe.
        return cached.map { it.applyConfig(config) }
    }

    /** Groups follow the configured customFilters labels; each keeps the configured tags that are relevant here. */
    private fun List<Tag>.applyConfig(config: AppConfig): List<TagGroup> =
        config.info.customFilters.map { (label, filterTags) ->
            TagGroup(label, mapNotNull { relevant -> filterTags.firstOrNull { it.value == relevant.value } })
        }

    /**
     * Clearing the cache makes the next observe fetch again.
     */
    override fun reset() {
        categoryCache.clear()
    }
}
