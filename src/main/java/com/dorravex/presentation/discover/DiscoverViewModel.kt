package com.dorravex.presentation.discover

import android.util.Log
import androidx.lifecycle.ViewModel
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import discover.DiscoverState
import app.subscription.VennEndpointClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class DiscoverViewModel(
    private val vennConfig: VennConfig,
    private val endpointClient: VennEndpointClient,
    private val dispatcherProvider: ReactiveSources,
) : ViewModel() {

    private val _uiState: MutableStateFlow<DiscoverState> =
        MutableStateFlow(DiscoverState.Idle)

    val uiState: StateFlow<DiscoverState> = _uiState

    /**
     * With no replay and no buffer, emit suspends until every collector has received the value.
     * Values emitted while nobody collects are lost.
     */
    private val eventsHolder: MutableSharedFlow<Any> =
        MutableSharedFlow()

    val events: SharedFlow<Any> = eventsHolder

    /**
     * Kept here so the position outlives the view across configuration changes.
     */
    var pageIndex = 0

    override fun onCleared() {
        super.onCleared()
        Log.d("FRAGMENT TRACK", "DISCOVER CLEARED")
    }
}
