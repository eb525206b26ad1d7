package app.venn.data

import core.AppConfig
import app.venn.core.Resettable
import ft.h_2
import app.model.Tag
import nt.a_2
import app.subscription.VennEndpointClient
import rt.f_2
import rt.s_2

/** 카테고리 데이터를 메모리 캐시와 함께 제공하는 리포지토리. */
class CategoryRepository(
    private val config: AppConfig,
    private val categoryDataSource: VennEndpointClient,
) : Resettable {

    // 카테고리 ID별 데이터를 메모리 캐시하여 재요청 대비
    private val categoryCache = HashMap<String, List<Tag>>()

    fun observeCategory(categoryId: String): s_2<List<Tag>, *> {
        // fetchCategoryTags is called only on a cache miss. The lambda stores the fetched tags
        // under categoryId.
        val cached = categoryCache[categoryId]?.let { h_2.k(it) }
            ?: f_2(
                categoryDataSource.api.getRelevantTags(categoryId),
                { categoryCache[categoryId] = it },
                a_2.d,
                a_2.c,
            )
        // The cache holds the tags before config is applied, so config is applied on every
        // observe.
        return s_2(cached) { it.applyConfig(config) }
    }

    /**
     * Clearing the cache makes the next observe fetch again.
     */
    override fun reset() {
        categoryCache.clear()
    }
}
