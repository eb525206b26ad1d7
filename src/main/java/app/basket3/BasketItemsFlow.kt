/*
 * Wraps a flow of basket item lists so that each collection attaches a new BasketItemsCollector,
 * which pairs the items with their products before they reach the given collector.
 */
package app.basket3

import app.model.BasketItem
import com.dorravex.presentation.basket.BasketViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import product.Product

class BasketItemsFlow(
    val upstream: Flow<List<BasketItem>>,
    val viewModel: BasketViewModel
) : Flow<List<Pair<Product, BasketItem>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<Product, BasketItem>>>) {
        upstream.collect(BasketItemsCollector(collector, viewModel))
    }
}
