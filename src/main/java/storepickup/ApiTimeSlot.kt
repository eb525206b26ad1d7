/*
 * Serializable pickup time slot with a time string and a remaining-availability count, both null
 * when absent.
 */
package storepickup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.data.storepickup.responses.ApiTimeSlot")
data class ApiTimeSlot(
    val time: String? = null,
    val remainingAvailability: Int? = null,
) {
    companion object
}
