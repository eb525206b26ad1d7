/*
 * Narrows the upstream stream to ViewState.Ready values, emitting them in order and dropping every
 * other state; each collect call collects upstream anew.
 */
package app.ui.widget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mx.f1_2
import presentation.product.state.ViewState

internal class ProductFilterFlow(
    private val upstream: f1_2<*>
) : Flow<ViewState.Ready> {

    override suspend fun collect(collector: FlowCollector<ViewState.Ready>) {
        upstream.collect { state ->
            if (state is ViewState.Ready) {
                collector.emit(state)
            }
        }
    }
}
