/*
 * Deletes one subscription through the view model's API client and pushes the outcome into the
 * view model's state. A 200 response cancels the unique reminder work and publishes what is left.
 * Any other code, or any exception, ends in Error.
 */
package app.hilt.base

import androidx.work.WorkManager

import com.dorravex.android.ui.product.SubscriptionManagementViewModel

import app.subscription.SubscriptionManagementRequest
import timber.log.Timber

internal class DeleteSubscriptionJob(
    private val viewModel: SubscriptionManagementViewModel,
    private val subscriptionId: String,
    private val subscriptions: List<PackedSubscription>?,
) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.endpointClient.api.deleteSubscriptionManagement(
                SubscriptionManagementRequest(
                    subscriptionId = subscriptionId,
                    updatedDate = null,
                ),
            )

            when (response.code()) {
                200 -> {
                    WorkManager.getInstance(viewModel.context)
                        .cancelUniqueWork("SubscriptionReminderWorker")
                    // Ids are matched as strings, because the packed id goes through toString
                    // first. A null list stays null.
                    val remaining = subscriptions?.filterNot {
                        it.subscription.subscriptionId.toString() == subscriptionId
                    }
                    // Deleting the only subscription leaves an empty list, and a null list has
                    // nothing left, so both give Idle rather than an empty Ready.
                    viewModel.state.value =
                        if (remaining.isNullOrEmpty()) {
                            SubscriptionState.Idle
                        } else {
                            SubscriptionState.Ready(remaining)
                        }
                }
                else -> {
                    viewModel.state.value = SubscriptionState.Error
                }
            }
        } catch (e: Exception) {
            // Any failure, network errors included, is logged through Timber and then shown as the
            // error state.
            Timber.e(e)
            viewModel.state.value = SubscriptionState.Error
        }
    }
}
