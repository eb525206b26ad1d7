/*
 * Carries the location, date, duration and time of day of a booking request as required strings;
 * the note and type are optional and default to null when left out.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.AppointmentBookingRequestModel")
data class AppointmentBookingRequestModel(
    val locationId: String,
    val date: String,
    val duration: String,
    val timeOfDay: String,
    val note: String? = null,
    val type: String? = null
)
