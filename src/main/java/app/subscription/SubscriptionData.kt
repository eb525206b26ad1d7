/*
 * Serializable wrapper for a list of Subscription2; a missing list decodes as empty.
 */
package app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.network.SubscriptionData")
data class SubscriptionData(
    val subscriptions: List<Subscription2> = listOf()
)
