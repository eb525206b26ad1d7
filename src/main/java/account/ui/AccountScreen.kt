/*
 * Builds the account screen as one lazy column whose items appear in a fixed order. First come a
 * header and link block when the theme has a header, then a greeting when showTitle is false, then
 * the view model's sections with logout and delete-account actions. After those come the customer
 * tag messages, and last comes a footer. Most styling comes from one profile theme looked up in
 * the theme config, and that lookup may be null. Clicks are handed to the view model or to the
 * basket store.
 */
package account.ui

import account.presentation.LogoutClicked
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dropdown.LocalThemeConfig
import app.dropdown.LocalVennConfig
import app.dropdown.TextComposables
import app.dropdown.applyPadding
import app.model.Customer
import app.theme.TextStyles
import app.venn.core.BasketStore
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import com.dorravex.model.config.AccountTheme
import com.dorravex.model.config.CustomerTagMessage
import coil.compose.AsyncImage

@Composable
fun AccountScreen(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    viewModel: AccountScreenViewModel,
    showTitle: Boolean,
    customerTagMessages: List<CustomerTagMessage> = emptyList(),
    customer: Customer? = null,
    buttonLinker: BasketStore
) {
    val themeConfig = LocalThemeConfig.current
    // The profile theme is read under a fixed key. When no theme is stored there, the header, link
    // block and greeting are skipped, and the remaining labels get null themes.
    val accountTheme = themeConfig.profileTheme["hypatia"]
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val header = accountTheme?.header
        // The header and link items need both the theme and its header to be present.
        if (accountTheme != null && header != null) {
            item {
                AccountDetailsItem(customer, header, accountTheme)
            }
            item {
                // LinkHeaderContent returns a composable that is invoked at once. The trailing
                // lambda forwards each emitted value, together with buttonLinker, to the basket
                // store's default dispatch.
                LinkHeaderContent(
                    accountTheme,
                    customer,
                ) { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, it) }()
            }
        }
        val title = accountTheme?.title
        if (!showTitle && title != null) {
            item {
                // GreetingItem also returns a function, which is called with this item scope as
                // its receiver.
                GreetingItem(viewModel, title)(this)
            }
        }
        // A null screen state skips the sections and both the logout and delete items, although
        // the tag messages and the footer item are still added.
        viewModel.screenState?.run {
            // Each entry is destructured into a section name and its list, and every entry becomes
            // its own lazy item.
            sections.forEach { (name, sections) ->
                item {
                    AccountSection(Modifier, viewModel, name, sections)
                }
            }
            // The delete-account item sits under the same flag, so it is only added when logout is
            // shown.
            if (showLogout) {
                item {

                    TextComposables.labeledText(
                        text = stringResource(R.string.log_out),
                        labelTheme = accountTheme?.logout,
                        modifier = Modifier.applyPadding(TextStyles.wideInsets),
                        onClick = {
                            viewModel.onEvent(LogoutClicked)
                        },
                    )
                }
                item {
                    // The composition's context is captured here because the click lambda needs it
                    // to build the confirmation dialog.
                    val context = LocalContext.current
                    // The theme's delete text takes precedence, and the string resource is used
                    // only when that text is null.
                    val text = accountTheme?.delete?.text ?: stringResource(R.string.delete_account)
                    Column(modifier = Modifier.applyPadding(TextStyles.wideInsets)) {
                        // A tap only opens a confirmation dialog. Only the positive button calls
                        // onDeleteAccountTapped, while the negative button just closes the dialog.
                        TextComposables.labeledText(
                            text = text,
                            labelTheme = accountTheme?.delete,
                            onClick = {
                                MaterialAlertDialogBuilder(context)
                                    .setTitle(R.string.title_are_you_sure)
                                    .setPositiveButton(R.string.yes) { _, _ ->
                                        viewModel.onDeleteAccountTapped()
                                    }
                                    .setNegativeButton(R.string.no) { _, _ -> }
                                    .show()
                            },
                        )
                    }
                }
            }
        }
        customerTagMessages.forEach { message ->
            item {
                // A message with a null or blank image URL is shown as text. Otherwise only the
                // image is shown, and the message text is not.
                if (message.imageURL.isNullOrBlank()) {
                    TextComposables.labeledText(
                        modifier = Modifier.fillMaxWidth(),
                        text = message.message,
                        style = accountTheme?.list?.cell?.label
                    )
                } else {
                    // The image fills the width but is capped at 100dp tall, and
                    // ContentScale.Inside keeps it from being scaled up past its own size.
                    AsyncImage(
                        model = message.imageURL, contentDescription = null,
                        modifier = Modifier
                            .heightIn(max = 100.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.Inside
                    )
                }
            }
        }
        item {
            val footer = viewModel.screenState?.footer
            // The footer item is always added, but it stays empty unless the config leaves the
            // footer unhidden and the state has a footer.
            if (!LocalVennConfig.current.analytics.hideFooter && footer != null) {
                AccountFooter(footer, viewModel::onLinkClicked)
            }
        }
    }

}
