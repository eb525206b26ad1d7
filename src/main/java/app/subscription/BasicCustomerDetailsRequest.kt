/*
 * Serializable request body with a customer's name, phone number and email, each defaulting to an
 * empty string.
 */
package app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.network.BasicCustomerDetailsRequest")
data class BasicCustomerDetailsRequest(
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val email: String = ""
)
