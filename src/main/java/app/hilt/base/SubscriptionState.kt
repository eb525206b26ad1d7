/*
 * States of the subscription list screen. Only Ready carries data, as a list of
 * PackedSubscription.
 */
package app.hilt.base

sealed class SubscriptionState {
    object Idle : SubscriptionState()
    object Loading : SubscriptionState()
    object Error : SubscriptionState()
    data class Ready(
        val data: List<PackedSubscription>,
    ) : SubscriptionState()
    object Empty : SubscriptionState()
}
