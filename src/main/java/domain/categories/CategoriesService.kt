/*
 * Serves categories by id from an in-memory cache keyed by category id and from the product
 * endpoint, with both RxJava and coroutine paths. Fetches split the ids into pages and add any
 * image configured for a category id. The RxJava paths store their results in the cache, so later
 * fully cached lookups emit the stored data before fresh results. reset drops the cache.
 */
package domain.categories

import app.core.AppConfig
import app.venn.core.Resettable
import app.model.Category
import app.shared.image.ImageConfig
import app.subscription.ProductService
import app.util.splitIds
import io.reactivex.Observable

class CategoriesService(
    val vennEndpoint: ProductService,
    val vennConfig: AppConfig
): Resettable {

    private var categoryCache = HashMap<String, Category>()

    /**
     * The cached list is emitted first only when every id hits the cache, and distinctUntilChanged
     * drops an equal fetched list. A single miss leaves callers waiting for the fetch.
     */
    fun getCategoriesByIds(ids: List<String>): Observable<List<Category>> {
        val categories = ids.mapNotNull { categoryCache[it] }
        return if (categories.size != ids.size) {
            fetchInChunks(ids)
        } else {
            val categoryFlow = fetchInChunks(ids)
            val cachedFlow = categoryFlow.startWith(categories.toList())

            cachedFlow.distinctUntilChanged()
        }
    }

    // Requests the ids page by page and combines all pages into one list.
    private fun fetchInChunks(ids: List<String>): Observable<List<Category>> {

        val maxPerPage = 250
        // Integer division plus one gives 1 page for 0 or 249 ids, 2 pages for 250 ids and 3 pages
        // for 500 ids.
        val numberOfPages = (ids.size / maxPerPage) + 1

        val pages = (1..numberOfPages).map {
            vennEndpoint.fetchProducts(
                page = it,
                ids = ids
            )
        }

        // combineLatest emits nothing until every page has emitted, then emits again whenever any
        // page does. The untyped results are cast back to lists.
        return Observable.combineLatest(pages) { pageResults ->
                pageResults.map { it as List<Category> }
                    .flatten()
            }
            .map { applyCategoryImages(it) }
            .doOnNext { categories ->
                categories.onEach {
                    categoryCache[it.id] = it
                }
            }
    }

    fun getCategory(categoryId: String): Observable<Category> {
        val category = categoryCache[categoryId]
        return if (category != null){
            val categoriesFlow = getCategoriesByIds(
                ids = categoryId.splitIds()
            )
            // The cached category is emitted at once, and the fetched one follows only if it
            // differs.
            categoriesFlow.map { it.first() }.startWith(category).distinctUntilChanged()
        } else {
            getCategoriesByIds(
                ids = categoryId.splitIds()
            ).map { it.first() }
        }
    }

    fun fetchCategoryList(handle: String): Observable<Category> {

        return vennEndpoint
            .fetchProduct(handle)
            .map { applyCategoryImages(listOf(it)).first() }
            .doOnNext { category ->
                categoryCache[category.id] = category
            }
    }

    private fun applyCategoryImages(categories: List<Category>): List<Category> {

        return categories.map { category ->

            val categoryImage = vennConfig.info.categoryImages[category.id]
            // A missing or empty configured URL leaves the category as fetched, and copy keeps
            // every other field.
            if (!categoryImage.isNullOrEmpty()) {
                category.copy(
                    image = ImageConfig(url = categoryImage)
                )
            }
            else category
        }
    }

    private suspend fun coFetchCategoriesPages(ids: List<String>): List<Category> {

        val numberOfPages = (ids.size / 250) + 1

        // The pages are requested one after another, each with the full id list, and are flattened
        // in order.
        return (1..numberOfPages).map {
            vennEndpoint.updateSubscriptions(ids, page = it)
        }.flatMapTo(mutableListOf()) { pageResult ->
            applyCategoryImages(pageResult)
        }
    }

    suspend fun coFetchCategory(categoryId: String): Category {

        val ids = categoryId.splitIds()
        // The cached entries are looked up but not used; the category is always fetched.
        ids.mapNotNull { categoryCache[it] }
        return coFetchCategoriesPages(ids)
            .firstOrNull() ?: Category()
    }

    override fun reset() {
        // Assigning a fresh map makes every lookup miss until later fetches refill it.
        categoryCache = hashMapOf()
    }
}
