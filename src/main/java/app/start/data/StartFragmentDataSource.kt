/*
 * Suspending contract that supplies orders for the start screen from local and remote sources.
 */
package app.start.data

import app.model.Order

interface StartFragmentDataSource {
    suspend fun fetchLocalItems(): List<Order>
    suspend fun fetchRemoteItems(): List<Order>
}
