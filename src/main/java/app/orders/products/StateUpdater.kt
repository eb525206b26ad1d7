package app.orders.products

import com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel

/**
 * Single entry point for publishing new screen state.
 */
internal fun ProductsFromOrdersViewModel.updateState(newState: ProductsFromOrdersState) {
    stateFlow.value = newState
}
