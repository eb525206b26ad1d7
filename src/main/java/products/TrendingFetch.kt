/*
 * Builds a trending page from most-bought data and resolves it into products.
 */
package products

import app.model.PagedProducts

class TrendingFetch(
    private val service: ProductsService,
    private val query: ProductQuery.TrendingNow,
) {


    suspend operator fun invoke() : PagedProducts {
        // Empty tags use fetchPage; otherwise storePage gets the tags; both calls pass 10.
        val products = if(query.tags.isEmpty()) {
            service.mostBoughtProductsService.fetchPage(10)
        } else {
            service.mostBoughtProductsService.storePage(query.tags, 10)
        }

        // Products come back in the order of the most-bought result and are wrapped with null as
        // the second argument.
        return service.fetchProductsInOrder(products).let { PagedProducts(it, null) }
    }
}
