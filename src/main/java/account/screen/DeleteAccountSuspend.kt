/*
 * Deletes the stored customer through the session API and then logs out, with onDeleted passed on
 * to logout; it is shaped as a suspend function taking a CoroutineScope.
 */
package account.screen

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteAccountSuspend(
    private val viewModel: AccountScreenViewModel,
    private val onDeleted: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no stored payment method, this returns without deleting or logging out.
        val customer = viewModel.vennSharedPreferences.paymentMethod ?: return
        val customerId = customer.id
        // If deleteCustomer throws, the exception propagates and logout never runs.
        viewModel.sessionStore.api.deleteCustomer(customerId)
        viewModel.logout(onDeleted)
    }
}
