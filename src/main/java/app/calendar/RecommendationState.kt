/*
 * Either Initial, or Ready with products and a string-keyed map of product-list lists that
 * defaults to empty.
 */
package app.calendar

import app.product3.ProductState

sealed class RecommendationState {
    object Initial : RecommendationState()
    data class Ready(val products: List<ProductState>,
                     val recommendationsMap : Map<String, List<List<ProductState>>> = HashMap()
    ) : RecommendationState()
}
