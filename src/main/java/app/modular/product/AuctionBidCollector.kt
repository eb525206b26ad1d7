/*
 * Feeds a flow collector with a tick flow from DelayFlows that ticks once per second, gated by an
 * AuctionBidAvailabilityCheck built from the button and ready state.
 */
package app.modular.product

import app.core.DelayFlows
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import presentation.product.state.ViewState

internal class AuctionBidCollector(
    private val button: FixedWidthButtonView,
) {
    /**
     * Suspends for as long as the tick flow keeps emitting, because emitAll collects it fully; one
     * second becomes 1000 ms per tick.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: ViewState.Ready) {
        collector.emitAll(
            DelayFlows.delayForTicks(
                delayPerTickMs = TimeUnit.SECONDS.toMillis(1L),
                check = AuctionBidAvailabilityCheck(button, value),
            )
        )
    }
}
