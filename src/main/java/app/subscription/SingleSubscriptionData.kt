/*
 * Serializable wrapper that holds one required Subscription2 under the key subscription.
 */
package app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.network.SingleSubscriptionData")
data class SingleSubscriptionData(
    val subscription: Subscription2
)
