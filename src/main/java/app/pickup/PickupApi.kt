/*
 * Retrofit endpoints for store pickup: the available time slots for a store id sent as the storeId
 * query parameter, the list of store locations, and a POST that turns a pickup checkout request
 * into a checkout response.
 */
package app.pickup

import app.model.CreateCheckoutResponse
import storepickup.ApiStoreLocation
import storepickup.ApiTimeSlot
import app.storepickup.CreatePickupCheckoutRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PickupApi {
    @GET("/zapiet/available-timeslots")
    suspend fun getAvailableTimeSlots(@Query("storeId") storeId: Long): List<ApiTimeSlot>

    @GET("/zapiet/store-locations")
    suspend fun getStoreLocations(): List<ApiStoreLocation>

    @POST("/zapiet/checkout")
    suspend fun postCheckout(@Body request: CreatePickupCheckoutRequest): CreateCheckoutResponse
}
