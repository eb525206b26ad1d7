/*
 * Logs a flow load error through Logger2 and emits nothing to the collector.
 */
package app.basket3

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class LoadErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<*>, t: Throwable) {
        Logger2.error(t)
    }
}
