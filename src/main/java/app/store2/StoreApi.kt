package app.store2

import java.io.Serializable

/**
 * Both lookups suspend and return Serializable rather than a typed model.
 */
interface StoreApi {
    suspend fun getStoreById(id: Long): Serializable

    suspend fun getNearbyStores(): Serializable
}
