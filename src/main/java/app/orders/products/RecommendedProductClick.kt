package app.orders.products

import app.product3.ProductState
import com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel

internal suspend fun ProductsFromOrdersViewModel.onRecommendedProductClick(product: ProductState) {
    // Navigation uses the product id only.
    productsChannel.emit(ProductAction.ToProduct(product.id))
}
