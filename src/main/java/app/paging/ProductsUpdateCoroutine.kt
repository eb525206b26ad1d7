package app.paging

import logging.Logger2
import products.ProductQuery
import products.ProductsService

class ProductsUpdateCoroutine(
    private val source: ProductsService,
    private val products: ProductQuery
) {
    suspend operator fun invoke() {

        try {
            // Every Exception from the fetch goes to nz.a_2.c, and none reaches the caller.
            source.fetchNextPage(products)
        } catch (ex: Exception) {
            Logger2.logException(ex)
        }
    }
}
