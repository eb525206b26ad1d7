package story

import app.subscription.VennEndpointClient
import kotlinx.coroutines.flow.FlowCollector
import product.Product

/**
 * Loads the first page of each tagged collection, in the order given, pageSize products each; after
 * every page it emits all the products loaded so far. No handles emit nothing.
 */
class StoryProductsCollector(
    private val collectionHandles: List<String>,
    private val productsEndpoint: VennEndpointClient,
    private val pageSize: Int,
    private val loadedPages: ArrayList<List<Product>>
) : suspend (FlowCollector<List<Product>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Product>>) {
        for (handle in collectionHandles) {
            loadedPages.add(productsEndpoint.api.getCategoryProductsAsync(handle, pageSize, 0))
            collector.emit(loadedPages.flatten())
        }
    }
}
