/*
 * Serializable store location from the store pickup API. Every field is nullable and defaults to
 * null, so absent JSON keys decode without errors.
 */
package storepickup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.data.storepickup.responses.ApiStoreLocation")
data class ApiStoreLocation(
    val id: Long? = null,
    val name: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val postcode: String? = null,
    val county: String? = null,
    val country: String? = null,
    val latitude: Float? = null,
    val longitude: Float? = null,
)
