/*
 * Serializable request that names a required subscription id and an optional updated date, null by
 * default.
 */
package app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.network.SubscriptionManagementRequest")
data class SubscriptionManagementRequest(
    val subscriptionId: String,
    val updatedDate: String? = null
)
