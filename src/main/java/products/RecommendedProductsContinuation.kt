/*
 * Gets recommendation handles, from storePage when the query has tags and from fetchPage
 * otherwise. It wraps their products from fetchProductsInOrder in a PagedProducts whose second
 * argument is null.
 */
package products

import app.model.PagedProducts

suspend fun recommendedProducts(query: ProductQuery.Recommended, this_: ProductsService): PagedProducts {
    val handles = if (query.tags.isEmpty()) {
        this_.productRecommendationsService.fetchPage(10)
    } else {
        this_.productRecommendationsService.storePage(query.tags, 10)
    }

    return PagedProducts(this_.fetchProductsInOrder(handles), null)
}
