/*
 * Click handler that only calls validateEmail on the view model, passing nothing and returning
 * nothing.
 */
package account.details.ui

import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

internal class ResetPasswordClickAction(
    private val viewModel: AccountDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.validateEmail()
    }
}
