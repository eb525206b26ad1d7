/*
 * Renders the first-name input as an object whose invoke extension on LazyItemScope is called from
 * inside a LazyColumn item. It shows state.firstName, disables input while submitting, styles
 * itself with theme's textFieldTheme, and forwards every edit to viewModel.setFirstName.
 */
package account.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.account.state.AccountDetailsState
import app.dropdown.DecoratedTextField
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.model.config.AccountDetailsTheme

/**
 * First name text field item.
 */
class FirstNameFieldItem(
    private val state: AccountDetailsState,
    private val theme: AccountDetailsTheme?,
    private val viewModel: AccountDetailsViewModel,
) {
    /**
     * Because invoke extends LazyItemScope, it can only be called where that receiver exists, such
     * as inside item { }. A null theme leaves themeConfig null.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Error styling depends only on FIRST_NAME being in formErrors; ImeAction.Next sends focus
        // to the following field.
        DecoratedTextField(
            text = state.firstName,
            enabled = !state.isSubmitting,
            isError = AccountDetailsState.FormField.FIRST_NAME in state.formErrors,
            themeConfig = theme?.textFieldTheme,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            onValueChange = { firstName ->
                viewModel.setFirstName(firstName)
            },
        )
    }
}
