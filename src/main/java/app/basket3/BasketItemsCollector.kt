/*
 * Turns each emitted list of basket items into product and item pairs by loading the saved
 * products for the items' ids, and forwards the result downstream, one emission for each upstream
 * list.
 */
package app.basket3

import app.model.BasketItem
import com.dorravex.presentation.basket.BasketViewModel
import kotlinx.coroutines.flow.FlowCollector
import product.Product

class BasketItemsCollector(
    val downstream: FlowCollector<List<Pair<Product, BasketItem>>>,
    val viewModel: BasketViewModel
) : FlowCollector<List<BasketItem>> {
    override suspend fun emit(basketItems: List<BasketItem>) {
        val productIds = basketItems.map { it.productId }
        // All ids are looked up in one call, and each item is then matched by a linear search of
        // the result.
        val products = viewModel.productService.getSavedProducts(productIds)

        // Pairs each basket item with its product; items whose product was not found are dropped.
        val basketItemsWithProducts = basketItems.mapNotNull { item ->
            val product = products.find { it.id == item.productId }
            if (product != null) product to item else null
        }

        downstream.emit(basketItemsWithProducts)
    }
}
