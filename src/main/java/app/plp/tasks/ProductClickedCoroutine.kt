package app.plp.tasks

import app.product3.ProductState
import com.dorravex.presentation.plp.ProductsListViewModel
import productlist.ProductListAction

/**
 * Handles the user tapping a product cell by posting a navigation event
 * to open the product.
 */
internal fun ProductsListViewModel.productClicked(item: ProductState) {
    // Only the id is sent, so nothing is fetched before navigating.
    events.postValue(ProductListAction.GoToProduct(item.id))
}
