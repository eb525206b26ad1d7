package app.orders.products

/**
 * Purchased items open a web page; recommended items open in-app by id.
 */
sealed class ProductAction {
    data class ToWebUrl(val productName: String, val webUrl: String) : ProductAction()
    data class ToProduct(val productId: String) : ProductAction()
}
