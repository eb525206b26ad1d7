package app.orders.products

import kotlinx.coroutines.flow.FlowCollector

/**
 * Used by onStart so Loading precedes any Ready state.
 */
internal suspend fun FlowCollector<ProductsFromOrdersState>.emitLoadingState() = emit(ProductsFromOrdersState.Loading)
