/*
 * Creates a pickup checkout. Despite its name, fetchTimeSlots formats the chosen date and reads
 * the customer and phone from app settings and the items from the basket repository. It then posts
 * all of these, with the store id, to the pickup checkout endpoint and returns that response.
 */
package app.pickup

import app.basket4.BasketRepository
import app.model.CreateCheckoutResponse
import app.store2.TimeSlotApi
import app.storepickup.CreatePickupCheckoutRequest
import app.venn.core.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class PickupCheckoutService(
        private val pickupApiService: PickupApi,
        private val vennSharedPreferences: AppSettings,
        private val basketRepository: BasketRepository
) : TimeSlotApi {

    override suspend fun fetchTimeSlots(storeId: Long, date: Date): CreateCheckoutResponse {
        val time = DATE_TIME_FORMAT.format(date)
        val paymentCustomer = vennSharedPreferences.customer
        val webOrderCreationPhone = vennSharedPreferences.phone
        val basket = basketRepository.getBasketItems()
        return pickupApiService.postCheckout(
                CreatePickupCheckoutRequest(
                        basket,
                        storeId.toString(),
                        time,
                        false,
                        paymentCustomer,
                        webOrderCreationPhone
                )
        )
    }

    companion object {
        @JvmField
        val DATE_TIME_FORMAT = SimpleDateFormat("yyyy/MM/dd - HH:mm", Locale.UK)
    }
}
