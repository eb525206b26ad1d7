package app.store2


/**
 * Both lookups suspend: the pickup locations, and one location's time slots.
 */
interface StoreApi {
    suspend fun getTimeSlots(storeId: Long): List<TimeSlot>

    suspend fun getLocations(): List<StoreLocation>
}
