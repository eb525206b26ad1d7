package app.pickup

import app.locations.StoreLocationMapper
import app.store2.StoreApi
import app.store2.StoreLocation
import app.store2.StoreLocationCoordinates
import app.store2.TimeSlot
import storepickup.ApiTimeSlot

internal class RemotePickupAvailabilityService(
        private val apiService: PickupApi,
        private val storeLocationMapper: StoreLocationMapper,
        private val timeSlotMapper: TimeSlotMapper,
) : StoreApi {

    override suspend fun getLocations(): List<StoreLocation> {
        val apiResponse = apiService.getStoreLocations()
        // A location missing an id, name, latitude or longitude throws inside runCatching and is
        // dropped instead of failing the whole list.
        val mapped: List<StoreLocation> = apiResponse.mapNotNull {
            runCatching {
                StoreLocation(
                        id = it.id!!,
                        name = it.name!!,
                        coordinates = StoreLocationCoordinates(
                                latitude = it.latitude!!,
                                longitude = it.longitude!!
                        )
                )
            }.getOrNull()
        }
        return mapped
    }

    override suspend fun getTimeSlots(storeId: Long): List<TimeSlot> {
        val apiResponse: List<ApiTimeSlot> = apiService.getAvailableTimeSlots(storeId)
        val timeSlots = ArrayList<TimeSlot>()

        // Slots whose time is null or does not parse with the shared pattern are skipped; the rest
        // keep the response order. The pattern is shared by the locations loaded side by side, so
        // one parse runs at a time.
        apiResponse.forEach { apiSlot: ApiTimeSlot ->
            runCatching {
                val timeSlot: TimeSlot = TimeSlot(synchronized(TimeSlotMapper.DATE_TIME_FORMAT) { TimeSlotMapper.DATE_TIME_FORMAT.parse(apiSlot.time!!)!! })
                timeSlots.add(timeSlot)
            }.getOrNull()
        }

        return timeSlots
    }
}
