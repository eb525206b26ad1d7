/*
 * Draws the email card of a themed account details screen as one Compose column on a white
 * background. Each text takes its style from the account details theme, and a null theme leaves
 * every style null. Tapping the reset link runs ResetPasswordClickAction with the view model.
 */
package account.details.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.state.AccountDetailsState
import app.di.LocaleUtil
import app.dropdown.TextComposables
import app.dropdown.ThemedText
import app.dropdown.withBackground as backgroundHex
import co.tapcart.app.store.R
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.model.config.AccountDetailsTheme

/**
 * The first card of the account details list: the title, the customer's email, which can't be
 * edited, and the link that sends a password reset to it.
 */
internal class EmailCard(
    private val localeUtil: LocaleUtil,
    private val theme: AccountDetailsTheme?,
    private val state: AccountDetailsState,
    private val viewModel: AccountDetailsViewModel,
) {
    /**
     * As an operator invoke, a built card is drawn by calling the instance like a function.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .backgroundHex("#FFFFFF")
                .padding(start = 24.dp, end = 24.dp, top = 20.dp, bottom = 20.dp),
        ) {
            TextComposables.labeledText(text = stringResource(R.string.account_details), style = theme?.title)
            Spacer(modifier = Modifier.height(12.dp))
            // The label is upper-cased with the locale from localeUtil rather than the device
            // default, so language-specific case rules follow that locale; a label such as "email"
            // becomes "EMAIL".
            TextComposables.labeledText(text = stringResource(R.string.email).uppercase(localeUtil.getLocale()), style = theme?.textFieldLabel)
            TextComposables.labeledText(text = state.email, style = theme?.message)
            Spacer(modifier = Modifier.height(12.dp))
            ThemedText(text = stringResource(R.string.reset_password), style = theme?.resetPassword, onClick = ResetPasswordClickAction(viewModel))
        }
    }
}
