package account.screen

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel

/**
 * Always reports through onResult: true with the subscription customer, otherwise false with the
 * API error, or null when the current user has no customer id.
 */
internal suspend fun fetchSubscriptionData(
    viewModel: AccountScreenViewModel,
    onResult: (Boolean, String?) -> Unit,
) {
    try {
        val customerId = viewModel.userRepository.getCurrentUser()?.customerId
        if (customerId != null) {
            val response = viewModel.sessionStore.api.getSubscription(customerId)
            if (response != null && response.success) {
                val subCustomer = response.data.subscriptionCustomer
                onResult(true, subCustomer)
            } else {
                onResult(false, response?.error)
            }
        } else {
            onResult(false, null)
        }
    } catch (e: Exception) {
        onResult(false, "Something went wrong")
    }
}
