/*
 * Sends an update for one subscription, with variantId carried in the request's updatedDate field.
 * It hands the returned subscription to the view model. When a list was given, it republishes that
 * list with the matching entry replaced. Any exception is logged and sets Error.
 */
package app.hilt.base

import com.dorravex.android.ui.product.SubscriptionManagementViewModel

import app.subscription.SubscriptionManagementRequest
import timber.log.Timber

internal class UpdateSubscriptionJob(
    private val viewModel: SubscriptionManagementViewModel,
    private val subscriptionId: String,
    private val variantId: String,
    private val subscriptions: List<PackedSubscription>?,
) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.endpointClient.api.putSubscriptionManagement(
                SubscriptionManagementRequest(
                    subscriptionId = subscriptionId,
                    updatedDate = variantId,
                ),
            )

            viewModel.updateSubscriptionFrom(response.subscription)

            // With a null list, only updateSubscriptionFrom runs and the state is left as it was.
            subscriptions?.let {
                viewModel.state.value = SubscriptionState.Ready(
                    data = it.map { s ->
                        if (s.subscription.subscriptionId == response.subscription.subscriptionId) PackedSubscription(
                            subscription = response.subscription,
                            product = s.product,
                        ) else s
                    },
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            viewModel.state.value = SubscriptionState.Error
        }
    }
}
