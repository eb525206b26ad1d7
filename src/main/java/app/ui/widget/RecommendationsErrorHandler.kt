package app.ui.widget

import kotlinx.coroutines.flow.FlowCollector

/**
 * handle emits nothing to the collector, so downstream receives no fallback value.
 */
class RecommendationsErrorHandler {
    // Errors of the recommendations flow are ignored.
    suspend fun handle(collector: FlowCollector<*>, error: Throwable) {
    }
}
