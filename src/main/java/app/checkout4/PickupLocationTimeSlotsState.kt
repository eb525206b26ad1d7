/*
 * One pickup time slot and whether it is the selected one.
 */
package app.checkout4

import java.util.Date

data class PickupLocationTimeSlotsState(
	val isSelected: Boolean,
	val time: Date
)
