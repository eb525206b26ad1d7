/*
 * Builds the account details screen as one scrolling list: a spacer, an email card, another
 * spacer, then a single white section holding first name, last name, a phone entry and a save
 * action. The text fields display values from state and send each edit to a view model setter, and
 * they are disabled while state.isSubmitting is true. The phone entry is a classic Android view
 * created once and hosted through AndroidView, and the save click reads that same instance back to
 * check the number. Every label is uppercased with the locale from localeUtil.
 */
package account.details.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.account.state.AccountDetailsState
import app.di.LocaleUtil
import app.dropdown.DecoratedTextField as CompactTextField
import app.dropdown.TextComposables
import app.dropdown.withBackground as backgroundHex
import app.insets.WindowInsetsLocal
import co.tapcart.app.store.R
import com.google.android.material.textfield.TextInputLayout
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.model.config.AccountDetailsTheme

/**
 * Account details screen composable.

 *
 * @param viewModel The view model that provides account detail data and logic
 * @param localeUtil Utility for locale-aware string operations
 */
@Composable
fun AccountDetailsScreen(
    viewModel: AccountDetailsViewModel,
    localeUtil: LocaleUtil,
    state: AccountDetailsState,
    theme: AccountDetailsTheme?,
) {
    val windowInsets = WindowInsetsLocal.current
    // The context is needed only to construct the classic PhoneNumberView below.
    val context = LocalContext.current

    // remember has no keys, so one PhoneNumberView survives every recomposition and keeps its
    // typed text and error state; a new context or viewModel passed in later will not rebuild it.
    // Edits reach the view model through the viewModel::setPhoneNumber callback.
    var ped = remember {
        PhoneNumberView(context, null, viewModel::setPhoneNumber)
    }

    // Main LazyColumn with all sections
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .backgroundHex("#F0F0F0"),
    ) {
        // Spacer items receive prebuilt content lambdas instead of inline blocks.
        item(content = AccountDetailsSpacerItems.spacer16DpField)

        // The card is constructed and then called through its invoke operator each time this item
        // composes.
        item { EmailCard(localeUtil,theme, state, viewModel)() }

        item(content = AccountDetailsSpacerItems.spacer18DpField)

        // Name and phone number section
        item {
            // The whole name and phone section is one lazy item, so it is laid out, recycled and
            // scrolled as a unit.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .backgroundHex("#FFFFFF"),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                ) {
                    Spacer(modifier = Modifier.height(20.dp))

                    // Uppercasing uses localeUtil's locale, so case rules follow that language,
                    // for example Turkish mapping "i" to a dotted capital.
                    val labelText =
                        stringResource(R.string.label_name_phone_number).uppercase(localeUtil.getLocale())

                    TextComposables.labeledText(text = labelText, style = theme?.sectionTitle)

                    Spacer(modifier = Modifier.height(12.dp))

                    // First name
                    val titleText =
                        stringResource(R.string.first_name).uppercase(localeUtil.getLocale())
                    TextComposables.labeledText(text = titleText, style = theme?.textFieldLabel)

                    // Unlike FirstNameFieldItem, this field passes no isError and a null
                    // themeConfig, so formErrors has no visible effect here.
                    CompactTextField(
                        text = state.firstName,
                        enabled = !state.isSubmitting,
                        themeConfig = null,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            autoCorrect = false,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        onValueChange = viewModel::setFirstName,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Last name
                    val stringResource = stringResource(R.string.last_name).uppercase(localeUtil.getLocale())
                    TextComposables.labeledText(text = stringResource, style = theme?.textFieldLabel)

                    CompactTextField(
                        text = state.lastName,
                        enabled = !state.isSubmitting,
                        themeConfig = null,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            autoCorrect = false,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        onValueChange = viewModel::setLastName,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Phone number
                    val labelText2 =
                   stringResource(R.string.label_phone_number).uppercase(localeUtil.getLocale())

                    TextComposables.labeledText(text = labelText2, style = theme?.textFieldLabel)

                    Spacer(modifier = Modifier.height(16.dp))

                    // The factory returns the remembered ped rather than creating a view, so the
                    // instance that onClick validates is the one on screen.
                    AndroidView(
                        factory = PhoneNumberViewProvider(ped),
                        modifier = Modifier.fillMaxWidth(1.0f),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Save button row
                    Row(modifier = Modifier.padding(start = 12.dp, end = 12.dp)) {
                        val labelText3 =
                            stringResource(R.string.save_changes).uppercase(localeUtil.getLocale())

                        // weight 0.5 with fill set to true gives the save label half of the row
                        // width.
                        TextComposables.labeledText(modifier = Modifier.weight(0.5f, true),
                            text = labelText3, labelTheme = theme?.save,
                            onClick = {
                                var phoneValid = false

                                if (ped.getPhoneNumber() == "") {
                                    (ped.binding.iconView as TextInputLayout).error = null

                                    // An empty phone number is accepted: any error shown on the
                                    // phone view's layout is cleared, then
                                    // updateMissingFields(true) runs. The cast requires
                                    // binding.iconView to be a TextInputLayout.
                                    viewModel.updateMissingFields(true)
                                } else {
                                    // For a non-empty number, validate() decides the outcome; when
                                    // it returns false the view model is not called, so nothing is
                                    // saved.
                                    phoneValid = ped.validate()

                                    if (phoneValid) {
                                        viewModel.updateMissingFields(true)
                                    }

                                }

                            }
                        )
                    }

                    // Leaves bottom padding under the save row inside the white section.
                    Spacer(modifier = Modifier.height(30.dp))
                }

            }

        }

    }

}
