/*
 * Serializable customer portal data mapped from snake_case JSON keys. Every field defaults to an
 * empty string, so missing keys still decode.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.RechargeCustomerPortalData")
data class RechargeCustomerPortalData(
    @SerialName("base_url") val baseUrl: String = "",
    @SerialName("customer_hash") val customerHash: String = "",
    @SerialName("expires_at") val expiresAt: String = "",
    @SerialName("portal_url") val portalUrl: String = "",
    @SerialName("temp_token") val tempToken: String = "",
)
