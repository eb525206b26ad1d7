/*
 * Exposes a state flow as a Flow of Ready states by collecting upstream through
 * ReadyStateCollector, which forwards Ready values and drops every other value, nulls included.
 */
package app.modular.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.product.state.ViewState

// Passes on only the Ready states of the upstream flow.
class ReadyStateFlow(
    upstream: MutableStateFlow<*>
) : Flow<ViewState.Ready> {
    private val upstream: Flow<*> = upstream

    override suspend fun collect(collector: FlowCollector<ViewState.Ready>) {
        // Suspends for as long as upstream is collected; a state flow never completes, so this
        // runs until cancelled.
        upstream.collect(ReadyStateCollector(collector))
    }

    class ReadyStateCollector(
        private val downstream: FlowCollector<ViewState.Ready>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            if (value is ViewState.Ready) {
                downstream.emit(value)
            }
        }
    }
}
