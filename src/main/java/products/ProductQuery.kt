/*
 * Closed set of product request kinds; each except Idle is a data class compared by value, so
 * equal queries find the same filterPages entry.
 */
package products

sealed class ProductQuery {

    data class Search(val query: String) : ProductQuery()

    data class Category(val category: app.model.Category) : ProductQuery()

    data class Recommended(val tags: List<String>, val limit : Int = 10) : ProductQuery()

    data class ShopifyRecommended(val productID: String) : ProductQuery()

    data class TrendingNow(val tags: List<String>, val limit : Int = 10) : ProductQuery()

    object Idle : ProductQuery()

    data class SellerProducts(val onSaleOnly: Boolean) : ProductQuery()
}
