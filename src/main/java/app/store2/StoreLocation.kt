/*
 * A store location with numeric id, display name and coordinates.
 */
package app.store2

data class StoreLocation(val id: Long, val name: String, val coordinates: StoreLocationCoordinates)
