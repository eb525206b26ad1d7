/*
 * Turns the product view's state into a page state, publishes it through state and records a
 * product as recently viewed each time a different one is shown. Nothing flows until
 * setupWithModularProductViewViewModel is called. That call starts a collection in viewModelScope:
 * each product ViewState is mapped to a PageState, then passed through scan, which compares it
 * with the previous page state before storing it in mutableState.
 */
package com.dorravex.presentation.pdp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.venn.core.ValueListener
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import presentation.product.state.ViewState
import presentation.pdp.PDPStateMapper
import presentation.pdp.PageState

class PDPViewModel internal constructor(
    private val recentlyViewedRepository: ValueListener,
    private val pdpStateMapper: PDPStateMapper
): ViewModel() {

    /**
     * Set only by setupWithModularProductViewViewModel; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modularProductViewViewModel: ModularProductViewViewModel

    private val mutableState = MutableStateFlow<PageState>(PageState.Initial)
    val state: StateFlow<PageState>
        get() = mutableState

    fun setupWithModularProductViewViewModel(
        modularProductViewViewModel: ModularProductViewViewModel
    ) {
        this.modularProductViewViewModel = modularProductViewViewModel

        // mapLatest cancels an unfinished mapping when a newer product state arrives, so only the
        // latest state reaches scan.
        modularProductViewViewModel.state.mapLatest {
            when (it) {
                is ViewState.NotFound -> PageState.Empty
                is ViewState.Loading -> PageState.Initial
                is ViewState.Ready -> pdpStateMapper.map(it)
            }
        }.scan<PageState, PageState>(PageState.Initial) { previousMappedState, mappedState ->
            // Records the product as recently viewed whenever the shown product changes
            val previousProduct = (previousMappedState as? PageState.Ready)?.product
            // The products are compared with equals, so the sequence Ready(A), Loading, Ready(A)
            // records A twice because Loading maps to Initial, which has no product.
            val newProduct = (mappedState as? PageState.Ready)?.product
            if (previousProduct != newProduct && newProduct != null) {
                recentlyViewedRepository.onValue(newProduct.id)
            }
            mappedState
        }.onEach { mutableState.value = it }.launchIn(viewModelScope)
    }
}
