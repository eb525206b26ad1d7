/*
 * Latitude and longitude of a store location, held as Float values.
 */
package app.store2

data class StoreLocationCoordinates(val latitude: Float, val longitude: Float)
