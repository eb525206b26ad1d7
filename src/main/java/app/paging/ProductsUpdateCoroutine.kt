package app.paging

import products.LoginFragment
import products.ProductsService

class ProductsUpdateCoroutine(
    private val source: ProductsService,
    private val products: LoginFragment
) {
    suspend operator fun invoke() {

        try {
            // Every Exception from the fetch goes to nz.a_2.c, and none reaches the caller.
            source.fetchNextPage(products)
        } catch (ex: Exception) {
            nz.a_2.c(ex)
        }
    }
}
