/*
 * Renders the account details heading as a lazy list item. It draws the localized account_details
 * string with ThemedText, imported here as VennTextView, using the theme's title style, or null
 * when there is no theme.
 */
package account.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.tapcart.app.store.R
import com.dorravex.model.config.AccountDetailsTheme
import app.dropdown.ThemedText as VennTextView

internal class AccountDetailsTitle(
    private val theme: AccountDetailsTheme?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) = itemScope.run {
        val localizedTitle = stringResource(R.string.account_details)

        VennTextView(
            text = localizedTitle,
            style = theme?.title,
        )
    }
}
