/*
 * Loads products for a product ID through the category endpoint, awaits the Rx result and wraps
 * the list in PagedProducts with null as its second argument.
 */
package products

import app.model.PagedProducts
import kotlinx.coroutines.rx2.await

class ShopifyRecommendedFetch(
    private val service: ProductsService,
    private val query: ProductQuery.ShopifyRecommended,
) {

    suspend operator fun invoke() : PagedProducts {

        return service.productEndpoint.fetchProductsByCategory(query.productID).await()
            .let { products ->
                PagedProducts(products, null)
            }
    }
}
