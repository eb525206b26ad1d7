/*
 * Exposes orders state as a read-only StateFlow over an internal MutableStateFlow that starts in
 * LoadingState. Nothing in this class changes it.
 */
package com.dorravex.presentation.orders

import androidx.lifecycle.ViewModel
import app.core.ProductViewState
import app.venn.core.ReactiveSources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.start.data.StartFragmentDataSource
import app.orders.OrdersState

class OrdersViewModel(
    internal val ordersRepository: StartFragmentDataSource,
    internal val productViewState: ProductViewState,
    internal val dispatcherProvider: ReactiveSources
) : ViewModel() {

    internal val stateFlow: MutableStateFlow<OrdersState> =
        MutableStateFlow(OrdersState.LoadingState)

    val uiState: StateFlow<OrdersState> =
        stateFlow.asStateFlow()

}
