package products

import app.model.ProductsResult

class ShopifyRecommendedFetch(
    private val service: ProductsService,
    private val query: ProductQuery.ShopifyRecommended,
) {

    suspend operator fun invoke() : ProductsResult {

        // Single request with no paging, so the second field of the result is always null here.
        return awaitCallback(service.productEndpoint.fetchProductsByCategory(query.productID))
            .let { products ->
                ProductsResult(products, null)
            }
    }
}
