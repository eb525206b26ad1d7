/*
 * Loads a configured category's products and keeps a category grid bound to them with each
 * product's bookmark flag, mapping the states on the stateStream dispatcher.
 */
package app.ui.widget

import com.dorravex.model.config.AttributesConfig
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import products.ProductQuery

class CategoryProductsLoader(
    private val view: ProductGridView,
    private val attributes: AttributesConfig
) {
    suspend fun load() {
        // With no categoryId, the method returns without loading or binding anything.
        val categoryId = attributes.categoryId ?: return
        val category = view.categoriesService.coFetchCategory(categoryId)
        val productStates = view.productsService.observeFilterOptions(ProductQuery.Category(category))
            .map { pages -> pages?.pages.orEmpty().flatMap { it.products } }
        val bookmarkedIds = view.bookmarksService.observeBookmarks().asFlow()
            .map { bookmarks -> bookmarks.map { it.product.id }.toSet() }
        // Emits again whenever either stream emits, once both have emitted; for example, products
        // A and B with bookmarks {B} give B flagged true and A false.
        val bound = combine(productStates, bookmarkedIds) { products, ids ->
            products.map { view.productStateMapper.createProductViewState(it, it.id in ids) }
        }
            .flowOn(view.dispatcherProvider.stateStream)
        val binder = CategoryGridBinder(
            view = view,
            attributes = attributes
        )
        // Suspends until the combined flow completes or the caller is cancelled.
        bound.collect { binder.bind(it) }
    }
}
