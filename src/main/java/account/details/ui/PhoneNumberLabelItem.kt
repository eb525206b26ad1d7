/*
 * Shows the uppercased, theme-styled phone number label inside a LazyColumn item; the string
 * resource's text is uppercased with the locale from localeUtil.
 */
package account.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dropdown.TextComposables
import app.di.LocaleUtil
import co.tapcart.app.store.R
import com.dorravex.model.config.AccountDetailsTheme

/**
 * Phone number label item.
 */
class PhoneNumberLabelItem(
    private val localeUtil: LocaleUtil,
    private val theme: AccountDetailsTheme?,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TextComposables.labeledText(
            text = stringResource(R.string.phone_number).uppercase(localeUtil.getLocale()),
            style = theme?.textFieldLabel,
        )
    }
}
