/*
 * Latitude and longitude of a pickup store, held as Float values.
 */
package app.checkout4

data class PickupLocationStateCoordinates(
	val latitude: Float,
	val longitude: Float
)
