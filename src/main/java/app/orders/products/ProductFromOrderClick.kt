package app.orders.products

import com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel

internal suspend fun ProductsFromOrdersViewModel.onProductFromOrderClick(clickedItem: ProductsFromOrdersItem) {
    // A null or blank suffix leaves the handle unchanged; otherwise it is appended directly.
    val postfix = if (vennConfig.info.productsFromOrdersUrlSuffix.isNullOrBlank()) {
        clickedItem.product.handle
    } else {
        clickedItem.product.handle + vennConfig.info.productsFromOrdersUrlSuffix
    }
    val webUrl = String.format(
        "https://%s/pages/%s?shares=%d",
        vennConfig.info.storeUrl,
        postfix,
        clickedItem.purchasedQuantity
    )
    productsChannel.emit(ProductAction.ToWebUrl(clickedItem.product.productName, webUrl))
}
