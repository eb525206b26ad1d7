/*
 * Save click handler. It calls updateMissingFields(false) on the view model only when the phone
 * number view's validate() returns true; otherwise the tap does nothing here.
 */
package account.details.ui

import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

internal class SaveClickAction(
    private val phoneNumberView: PhoneNumberView,
    private val viewModel: AccountDetailsViewModel
): () -> Unit {
    override fun invoke() {
        if (phoneNumberView.validate()) {
            viewModel.updateMissingFields(false)
        }
    }
}
