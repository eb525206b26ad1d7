/*
 * Builds the action row at the bottom of the account details list, with a reset-password text on
 * the left and a save text on the right, each taking half the row's width. Taps are handed to
 * small function objects. ResetPasswordButton makes the reset text clickable and asks the view
 * model to validate the email. SaveClickAction checks the phone number view before calling the
 * view model. When theme is null, both texts get a null style.
 */
package account.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.tapcart.app.store.R
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.model.config.AccountDetailsTheme
import common.LoadingIndicator
import components.VennTextView
import app.account.state.AccountDetailsState

internal class AccountDetailsContent(
    private val theme: AccountDetailsTheme?,
    private val editState: AccountDetailsState,
    private val viewModel: AccountDetailsViewModel,
    private val phoneNumberView: PhoneNumberView
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) = itemScope.run {
        Row {
            // The reset text gets its click through modifierBuilder, not onClick.
            // ResetPasswordButton takes whatever modifier it is given and wraps it in clickable.
            VennTextView(
                modifier = Modifier.weight(0.5f),
                text = stringResource(R.string.reset_password),
                style = theme?.resetPassword,
                modifierBuilder = ResetPasswordButton(viewModel)
            )

            Spacer(Modifier.width(12.dp))

            // While submitting, a loading indicator takes the save button's place
            if (editState.isSubmitting) {
                // This row keeps weight 0.5, so the reset text keeps its half of the row while the
                // save text is hidden.
                Row(
                    modifier = Modifier.weight(0.5f),
                    horizontalArrangement = Arrangement.Center
                ) {
                    LoadingIndicator()
                }
            } else {
                VennTextView(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.save),
                    style = theme?.save,
                    onClick = SaveClickAction(
                        phoneNumberView = phoneNumberView,
                        viewModel = viewModel
                    )
                )
            }
        }
    }
}
