package account.screen

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Unless cancelled, reports through onResult: true with the customer's portal URL, otherwise false with the
 * API error, or null when the current user has no customer id.
 */
internal suspend fun fetchSubscriptionData(
    viewModel: AccountScreenViewModel,
    onResult: (Boolean, String?) -> Unit,
) {
    try {
        val customerId = viewModel.vennSharedPreferences.customer?.id
        if (customerId != null) {
            val response = viewModel.sessionStore.api.getCustomerPortal(customerId)
            if (response != null && response.success) {
                val subCustomer = response.data.portalUrl
                onResult(true, subCustomer)
            } else {
                onResult(false, response?.error)
            }
        } else {
            onResult(false, null)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onResult(false, "Something went wrong")
    }
}
