/*
 * Emits one fixed default Bookmark into the receiving flow collector.
 */
package app.orders.products

import app.model.Bookmark
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Bookmark>.emitDefaultBookmark() {
    emit(
        Bookmark(
            "",
            2,
        ),
    )
}
