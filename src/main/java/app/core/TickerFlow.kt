package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Flows that recompute a value on a fixed tick, for as long as they are collected.
 */
object DelayFlows {
    /** Emits [check] at once and then again every [delayPerTickMs]. */
    fun <T> delayForTicks(delayPerTickMs: Long, check: suspend () -> T): Flow<T> = flow {
        while (true) {
            emit(check())
            delay(delayPerTickMs)
        }
    }
}

/** The same ticking flow under the name the countdown uses. */
fun <T> tickerFlow(periodMillis: Long, value: suspend () -> T): Flow<T> = DelayFlows.delayForTicks(periodMillis, value)
