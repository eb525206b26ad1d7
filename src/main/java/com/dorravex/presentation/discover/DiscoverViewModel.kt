/*
 * Holds discover screen state as a StateFlow that starts at Idle, and navigation routes as a
 * SharedFlow. Each setup method builds SetupWithParentsCoroutine or SetupWithSubChildrenCoroutine
 * from this ViewModel and its arguments, then invokes it in a viewModelScope coroutine. The flows
 * and dependencies are internal, so code in the same module can reach them.
 */
package com.dorravex.presentation.discover

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Category
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import discover.DiscoverRoute
import discover.DiscoverState
import discover.SetupWithParentsCoroutine
import discover.SetupWithSubChildrenCoroutine
import app.subscription.VennEndpointClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DiscoverViewModel(
    internal val vennConfig: VennConfig,
    internal val endpointClient: VennEndpointClient,
    internal val dispatcherProvider: ReactiveSources,
) : ViewModel() {

    internal val state: MutableStateFlow<DiscoverState> =
        MutableStateFlow(DiscoverState.Idle)

    val uiState: StateFlow<DiscoverState> = state

    /**
     * This flow has no replay and no buffer. A route emitted while nobody collects is dropped, and
     * with collectors emit suspends until each has taken it.
     */
    internal val eventsHolder: MutableSharedFlow<DiscoverRoute> =
        MutableSharedFlow()

    val events: SharedFlow<DiscoverRoute> = eventsHolder

    var selectedTabIndex = 0

    fun setupWithParentsCoroutine(tabIndex: Int, useFullCategory: Boolean, categories: List<Category>) {
        // The constructed object is invoked with the launched coroutine's scope as its argument.
        viewModelScope.launch { SetupWithParentsCoroutine(this@DiscoverViewModel, tabIndex, useFullCategory, categories)(this) }
    }

    fun setupWithSubChildrenCoroutine(activeCategory: Category, categories: List<Category>) {
        viewModelScope.launch { SetupWithSubChildrenCoroutine(this@DiscoverViewModel, activeCategory, categories)(this) }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("FRAGMENT TRACK", "DISCOVER CLEARED")
    }
}
