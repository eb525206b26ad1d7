/*
 * Serializable appointment: location ID, date, time and duration are required, while location name
 * and type default to null.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.Appointment")
data class Appointment(
    val locationId: String,
    val locationName: String? = null,
    val date: String,
    val time: String,
    val duration: String,
    val type: String? = null
) {
    companion object
}
