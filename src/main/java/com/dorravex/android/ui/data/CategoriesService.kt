/*
 * Loads categories from the endpoint, adds image URLs from configuration, and caches the results
 * by id in memory. Lookups by id first emit cached values when every requested id is known, then
 * the network result, with distinctUntilChanged dropping a repeat equal to the cached value.
 * Requests are split into numbered pages that are combined into one list. clearCache drops every
 * stored entry.
 */
package com.dorravex.android.ui.data

import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Category
import com.dorravex.android.model.config.ImageConfig
import com.dorravex.android.network.VennEndpoint

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class CategoriesService @Inject constructor(
    private val vennEndpoint: VennEndpoint,
    private val vennConfig: VennConfig
) {
    private var categories = HashMap<String, Category>()

    fun fetchCategory(categoryId: String): Observable<Category> {
        // A cached hit yields up to two emissions; a miss yields only the network result. Both
        // assume the response holds at least one category.
        return categories[categoryId]?.let { category ->
            fetchCategories(listOf(categoryId)).map { it[0] }
                .startWith(category)
                .distinctUntilChanged()
        } ?: fetchCategories(listOf(categoryId)).map { it[0] }
    }

    fun fetchCategoryByHandle(handle: String): Observable<Category> {
        return vennEndpoint.category(handle).map {
            populateCategoriesWithImages(listOf(it))[0]
        }.doOnNext {
            categories[it.id] = it
        }
    }

    fun fetchCategories(ids: List<String>): Observable<List<Category>> {
        // Duplicate ids that are cached still count, so the size check below compares like with
        // like.
        val categories = ids.mapNotNull { this.categories[it] }
        val fetchCategories = fetchCategoriesPages(ids)
        // Emit the cached categories first when all of them are already known
        return when (categories.size) {
            ids.size -> fetchCategories.startWith(categories).distinctUntilChanged()
            else -> fetchCategories
        }
    }

    private fun fetchCategoriesPages(ids: List<String>): Observable<List<Category>> {
        // For example, 100 ids gives 0, so only page 1 is requested; 250 gives 1, so pages 1 and
        // 2; an empty list still requests page 1.
        val totalPages = ids.size / MAX_PAGE_SIZE
        val requests = mutableListOf<Observable<List<Category>>>()
        (1..totalPages + 1).forEach {
            Timber.d("Adding page $it to requests")
            // Each request sends the full id list with the page size and a 1-based page number.
            requests.add(
                vennEndpoint.categories(ids, MAX_PAGE_SIZE, it)
            )
        }
        // Emits only once every page has emitted, joining pages in request order.
        return Observable.combineLatest<List<Category>, List<Category>>(
            requests
        ) { items ->
            val responses = emptyList<Category>().toMutableList()
            items.forEach {
                responses.addAll(it as Collection<Category>)
            }
            responses
        }.map {
            populateCategoriesWithImages(it.toList())
        }.doOnNext {
            it.forEach { category ->
                this.categories[category.id] = category
            }
        }
    }

    private fun populateCategoriesWithImages(categoriesIn: List<Category>): List<Category> {
        return categoriesIn.map {
            // A non-empty configured URL replaces the category's image config.
            val imageUrl = vennConfig.infoConfig.categoryImages[it.id]
            if (imageUrl.isNullOrEmpty()) {
                it
            } else {
                it.copy(imageConfig = ImageConfig(url = imageUrl))
            }
        }
    }

    fun clearCache() {
        categories = HashMap()
    }

    companion object {
        const val MAX_PAGE_SIZE = 250
    }
}
