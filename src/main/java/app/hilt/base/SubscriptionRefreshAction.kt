package app.hilt.base

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import kotlinx.coroutines.launch

/**
 * Lambda: Sets [visible] to false, switches the view model to the loading state
 * and launches the job for the selected subscription.
 */
internal class SubscriptionRefreshAction(
    private val visible: MutableState<Boolean>,
    private val viewModelHolder: SubscriptionManagementFragment,
    private val productHolder: PackedSubscription,
) : () -> Unit {

    override fun invoke() {
        visible.value = false
        val viewModel: SubscriptionManagementViewModel = viewModelHolder.viewModel.value
        val targetId = productHolder.subscription.subscriptionId.toString()
        // Read before the state becomes Loading below; null when the state was not Ready.
        val currentList = (viewModel.state.value as? SubscriptionState.Ready)?.data

        // Show the loading state while the job runs
        viewModel.state.value = SubscriptionState.Loading

        // Runs in viewModelScope, so the job outlives this click and is cancelled when the view
        // model is cleared.
        viewModel.viewModelScope
            .launch {
                DeleteSubscriptionJob(
                    viewModel = viewModel,
                    subscriptionId = targetId,
                    subscriptions = currentList,
                )()
            }
    }
}
