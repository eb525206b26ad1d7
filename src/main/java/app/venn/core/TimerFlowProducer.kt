package app.venn.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Producer block for a flow that runs [block] on every ticker tick and sends its result.
 */
class TimerFlowProducer<T>(
    private val periodMs: Long,
    private val initialDelayMs: Long,
    private val context: CoroutineContext,
    private val mode: TickerMode,
    private val block: suspend () -> T
) : suspend (ProducerScope<T>) -> Unit {

    /**
     * ticker is marked obsolete in kotlinx.coroutines, so using it needs this opt-in.
     */
    @OptIn(ObsoleteCoroutinesApi::class)
    override suspend fun invoke(scope: ProducerScope<T>) {
        // Zero is allowed; a negative value throws IllegalArgumentException before any ticker
        // exists.
        require(periodMs >= 0) { "Expected non-negative delay, but has ${periodMs} ms" }
        require(initialDelayMs >= 0) { "Expected non-negative initial delay, but has ${initialDelayMs} ms" }

        val tickerChannel = ticker(periodMs, initialDelayMs, context, mode)

        // When the ticks stop, cancel the ticker and close the producer with the same cause
        tickerChannel.receiveAsFlow()
            .onCompletion { cause ->
                tickerChannel.cancel()
                // collectLatest below cancels a still-running block when the next tick arrives, so
                // a slow block may never send.
                scope.close(cause)
            }
            .collectLatest { scope.send(block()) }

        // Stop the ticker once the producer is closed
        scope.awaitClose { tickerChannel.cancel() }
    }
}
