package com.dorravex.presentation.orders

import androidx.lifecycle.ViewModel
import common.ProductViewState
import app.venn.core.ReactiveSources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.start.data.StartFragmentDataSource
import app.orders.OrdersState

class OrdersViewModel(
    private val ordersRepository: StartFragmentDataSource,
    private val productViewState: ProductViewState,
    private val dispatcherProvider: ReactiveSources
) : ViewModel() {

    /**
     * Starts in LoadingState until a result replaces it.
     */
    private val _uiState: MutableStateFlow<OrdersState> =
        MutableStateFlow(OrdersState.LoadingState)

    /**
     * Exposed read-only, so only this class can change the state.
     */
    val uiState: StateFlow<OrdersState> =
        _uiState.asStateFlow()

}
