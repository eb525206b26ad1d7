/*
 * Declares one suspending call taking a store id and date, returning CreateCheckoutResponse.
 */
package app.store2

import app.model.CreateCheckoutResponse
import java.util.Date

interface TimeSlotApi {
    suspend fun fetchTimeSlots(
        storeId: Long,
        date: Date
    ): CreateCheckoutResponse
}
