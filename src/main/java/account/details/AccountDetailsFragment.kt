/*
 * Shows the default theme's account details form as Compose content inside a fragment, and turns
 * the view model's one-off events into dialogs and toasts. The view model's state LiveData is
 * copied into a Compose state holder, so each new state redraws the form, and each edit goes
 * straight back to the view model's setters. The answer extension is declared on Fragment, so any
 * fragment that observes an AccountDetailsEvent stream can reuse it.
 */
package account.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.account.state.AccountDetailsEvent
import app.account.state.AccountDetailsState
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

/**
 * The account details screen of the default theme: the customer's names and phone number to edit
 * and save, the email to send a password reset to.
 */
class AccountDetailsFragment : InjectableFragment() {

    override fun getScreenName() = "account_details"

    private val viewModel: AccountDetailsViewModel by viewModels()
    /**
     * Starts as null, so the form is left blank until the view model's first state arrives.
     */
    private val state = mutableStateOf<AccountDetailsState?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    state.value?.let { Form(it) }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again if the view is recreated.
        viewModel.state.observe(viewLifecycleOwner) { state.value = it }
        viewModel.events.observe(viewLifecycleOwner) { answer(it) }
    }

    @Composable
    private fun Form(state: AccountDetailsState) {
        // Gives the required-field message for a field listed in formErrors, else null. The null
        // check sets the field's error outline, and the same lambda, when present, is drawn just
        // below the field.
        fun error(field: AccountDetailsState.FormField): @Composable (() -> Unit)? =
            if (field in state.formErrors) ({ Text(stringResource(R.string.required_field)) }) else null
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.account_details), style = MaterialTheme.typography.h6)
            Text(state.email, Modifier.padding(vertical = 8.dp))
            OutlinedTextField(state.firstName, viewModel::setFirstName, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.first_name)) }, isError = error(AccountDetailsState.FormField.FIRST_NAME) != null)
            error(AccountDetailsState.FormField.FIRST_NAME)?.invoke()
            OutlinedTextField(state.lastName, viewModel::setLastName, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.last_name)) }, isError = error(AccountDetailsState.FormField.LAST_NAME) != null)
            error(AccountDetailsState.FormField.LAST_NAME)?.invoke()
            OutlinedTextField(state.phoneNumber, viewModel::setPhoneNumber, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.phone_number)) }, isError = error(AccountDetailsState.FormField.PHONE) != null)
            error(AccountDetailsState.FormField.PHONE)?.invoke()
            // Save asks the view model to update with isTablet set to false. Its outcome comes
            // back through the state and events observed in onViewCreated.
            Button({ viewModel.updateMissingFields(isTablet = false) }, Modifier.padding(top = 8.dp)) {
                Text(stringResource(R.string.save_changes))
            }
            // The reset link only asks the view model to check the email. The outcome returns as
            // an event, which answer handles.
            TextButton({ viewModel.validateEmail() }) { Text(stringResource(R.string.reset_password)) }
        }
    }
}

/** The answer every account details screen gives to each event of its view model. */
internal fun Fragment.answer(event: AccountDetailsEvent) {
    // Each message shows as a dialog with a single OK button that just closes it.
    fun showMessage(title: Int, message: Int) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
    // The when covers all three events. Loaded shows the password reset result, SaveRequested
    // shows the generic error, and Dismissed shows a short toast saying the details were saved.
    when (event) {
        AccountDetailsEvent.Loaded -> showMessage(R.string.reset_password, R.string.reset_password_result)
        AccountDetailsEvent.SaveRequested -> showMessage(R.string.error, R.string.generic_error_occurred)
        AccountDetailsEvent.Dismissed ->
            Toast.makeText(context, R.string.account_details_saved_success, Toast.LENGTH_SHORT).show()
    }
}
