/*
 * Fetches products for a list of handles as concurrent page requests. Each request sends the whole
 * handle list with its page number and awaits the endpoint's Single on the stateStream context.
 * Results are joined in page order, added to the service's cache and returned.
 */
package products

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import product.Product

suspend fun fetchProductsPages(handles: List<String>, this_: ProductsService): List<Product> {
    return coroutineScope {
        if (handles.isEmpty()) return@coroutineScope emptyList<Product>()

        val pageSize = 20
        // For example, 40 handles give 40 / 20 + 1 = 3 pages.
        val pages = (handles.size / pageSize) + 1

        val deferreds = mutableListOf<Deferred<List<Product>>>()
        for (page in 1..pages) {
            val deferred = async(
                CoroutineExceptionHandler { _, _ -> }  // empty exception handler
            ) {
                withContext(this_.dispatcherProvider.stateStream) {
                    this_.productEndpoint.fetchProductsPage(page, handles).await()
                }
            }
            deferreds.add(deferred)
        }

        val result = deferreds.awaitAll().flatten()
        this_.cachedProducts.addAll(result)
        result
    }
}
