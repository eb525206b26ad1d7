/*
 * UI state for one pickup store, its coordinates and its selectable slots.
 */
package app.checkout4

data class PickupLocationState(
	val id: Long,
	val name: String,
	val isSelected: Boolean,
	val coordinates: PickupLocationStateCoordinates,
	val timeSlots: List<PickupLocationTimeSlotsState>
)
