/*
 * Fetches nearby pickup stores on the stateStream dispatcher and loads each store's time slots
 * concurrently. It then turns the results into pickup location states and publishes them as
 * CheckoutState.Ready on uiState, with the first store and its earliest slot preselected.
 */
package app.checkout4

import app.store2.StoreLocation
import app.store2.TimeSlot
import com.dorravex.presentation.storepickup.StorePickupViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun StorePickupViewModel.loadData() {
	// Any failure while loading is swallowed and the state is left unchanged
	runCatching {
		val timeSlotsMap: Map<StoreLocation, List<TimeSlot>> =
			withContext(dispatcherProvider.stateStream) {
				val nearbyStores = pickupAvailabilityService.getLocations()

				// Slot requests run in parallel, and awaitAll throws if any one of them fails.
				nearbyStores.map { storeLocation ->
					async { storeLocation to pickupAvailabilityService.getTimeSlots(storeLocation.id) }
				}.awaitAll().toMap()
			}

		// toMap keeps the order from getLocations, so index 0 is the first store returned; each
		// store's slots are sorted ascending by time through DateComparator.
		val locations = timeSlotsMap.keys.mapIndexed { index, location ->
			val pickupLocationState = PickupLocationState(
				id = location.id,
				name = location.name,
				isSelected = index == 0,
				coordinates = PickupLocationStateCoordinates(
					latitude = location.coordinates.latitude,
					longitude = location.coordinates.longitude
				),
				timeSlots = timeSlotsMap[location]?.sortedWith(DateComparator())?.mapIndexed { slotIndex, schedule ->
					PickupLocationTimeSlotsState(
						time = schedule.time,
						isSelected = slotIndex == 0
					)
				} ?: emptyList()
			)
			pickupLocationState
		}
		uiState.value = CheckoutState.Ready(locations)
	}
}

internal class DateComparator : Comparator<TimeSlot> {
	override fun compare(o1: TimeSlot, o2: TimeSlot): Int {
		return o1.time.compareTo(o2.time)
	}
}
