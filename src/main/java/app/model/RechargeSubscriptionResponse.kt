/*
 * Serializable subscription reply: success defaults to false and error to null, but data has no
 * default, so decoding needs it.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.RechargeSubscriptionResponse")
data class RechargeSubscriptionResponse(
    val success : Boolean = false,
    val data: RechargeCustomerPortalData,
    val error: String? = null
)
