package app.ui.widget

import com.dorravex.model.config.AttributesConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import functions.MappingFunction
import mapping.ProductStatesCombiner
import products.ProductQuery
import kotlin.coroutines.EmptyCoroutineContext

class CategoryProductsLoader(
    private val view: ProductGridView,
    private val attributes: AttributesConfig
) {
    suspend fun load() {
        // Without a configured category id, nothing is fetched or bound.
        val categoryId = attributes.categoryId ?: return
        // The category must be fetched before its product query can be built.
        val category = view.categoriesService.fetchCategory(categoryId)
        val viewModel = view.viewModel
        val productStates = a9.b.p(
            px.j_2(
                rh.b.h(viewModel.productsService.observeProducts(ProductQuery.Category(category))),
                EmptyCoroutineContext,
                Channel.BUFFERED,
                BufferOverflow.SUSPEND
            )
        )
        val bookmarks = viewModel.bookmarks
        val bookmarkedIds = rh.b.g(
            rt.s_2(
                rt.s_2(bookmarks.repository.observeChanges(), MappingFunction(7)).o(Unit),
                com.dordavel.channel.plugin.android.activity.base.a_2(bookmarks, 9)
            ).l(bu.a_2.b)
        )
        // Emits a new list whenever either the products or the bookmarked ids change; flowOn moves
        // the upstream combining onto the background dispatcher.
        val bound = combine(productStates, bookmarkedIds, ProductStatesCombiner(viewModel, null))
            .flowOn(viewModel.dispatchers.background())
        val binder = CategoryGridBinder(
            view = view,
            attributes = attributes
        )
        a9.b.w(
            bound,
            binder::bind
        )
    }
}
