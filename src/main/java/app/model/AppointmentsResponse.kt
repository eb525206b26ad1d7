/*
 * Pairs a success flag with a list of appointments; a response that leaves the list out decodes
 * with an empty list.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.AppointmentsResponse")
data class AppointmentsResponse(
    val success: Boolean,
    val appointments: List<Appointment> = emptyList(),
)
