package account.screen

import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteAccountSuspend(
    private val viewModel: AccountScreenViewModel,
    private val onDeleted: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no stored payment method or customer id, this returns without deleting or logging
        // out.
        val customer = viewModel.vennSharedPreferences.getPaymentMethod() ?: return
        val customerId = customer.customerId ?: return
        // Logout runs only after deleteAccount returns, so if that call throws, the user stays
        // logged in.
        viewModel.sessionStore.api.deleteCustomer(customerId)
        viewModel.logout(onDeleted)
    }
}
