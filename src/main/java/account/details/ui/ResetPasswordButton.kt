/*
 * Turns any modifier it is given into the same modifier with clickable added. The click runs
 * ResetPasswordClickAction, which calls the view model's validateEmail.
 */
package account.details.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

internal class ResetPasswordButton(
    private val viewModel: AccountDetailsViewModel
): (Modifier) -> Modifier {
    override fun invoke(
        modifier: Modifier,
    ): Modifier = modifier.clickable(
        onClick = ResetPasswordClickAction(viewModel)
    )
}
