/*
 * For each emitted product list, updates the owner's binding through bindItems, then submits the
 * same list to its adapter wrapper.
 */
package app.ui.widget

import app.bindings.bindItems
import product.Product
import kotlinx.coroutines.flow.FlowCollector

class RecommendationsCollector(private val owner: ProductRecommendationsView) : FlowCollector<List<Product>> {
    override suspend fun emit(list: List<Product>) {
        bindItems(owner.binding, list)
        owner.productAdapterWrapper.submitList(list)
    }
}
