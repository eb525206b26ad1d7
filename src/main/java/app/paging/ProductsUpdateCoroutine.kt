package app.paging

import logging.Logger2
import products.ProductQuery
import products.ProductsService
import kotlin.coroutines.cancellation.CancellationException

class ProductsUpdateCoroutine(
    private val source: ProductsService,
    private val query: ProductQuery
) {
    suspend operator fun invoke() {

        try {
            // Every Exception from the fetch except cancellation goes to Logger2.logException, and none of those reaches the caller.
            source.fetchNextPage(query)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Logger2.logException(ex)
        }
    }
}
