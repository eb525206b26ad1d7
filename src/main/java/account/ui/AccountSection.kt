/*
 * Renders one titled group of the account screen's menu: a header label, an optional separator,
 * then one tappable row per menu item. The header title comes from a fixed table of known section
 * keys, and its border, background, padding, text style and casing come from the profile theme.
 * Each row's title comes, depending on its subtype, from a theme override, the item's own fields
 * or a default string resource. Rows are drawn through ListItemComponent.renderListItem, or
 * renderContact for Contact, and report taps by passing the item to viewModel.onMenuItemSelected.
 * The separator's start indent follows the layout direction, so right-to-left layouts use the
 * right padding.
 */
package account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.screen.AccountSection
import app.dropdown.LocalThemeConfig
import app.dropdown.applyBorder
import app.dropdown.applyPadding
import app.dropdown.toTextStyleOrNull
import app.dropdown.withBackground
import app.product.card.ViewUtils
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import com.dorravex.model.config.AccountDetailsTheme
import com.dorravex.model.config.AccountTheme
import com.dorravex.model.config.AddressesBookNavigationBarTheme

/**
 * The section argument is the header key and menuItems are drawn in list order; an empty list
 * leaves only the header and the optional separator under it.
 */
@Composable
fun AccountSection(modifier: Modifier = Modifier, viewModel: AccountScreenViewModel, section: String, menuItems: List<AccountSection>) {
    // The layout direction comes from the current configuration and picks which side's separator
    // padding becomes the start indent below.
    val isRtlLanguage = LocalConfiguration.current.layoutDirection == android.util.LayoutDirection.RTL
    // A missing "hypatia" entry gives null, which disables header styling and every separator; an
    // entry of another type would throw on this cast.
    val profile = LocalThemeConfig.current.profileTheme["hypatia"] as AccountTheme?
    Column(
        modifier = modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All later reads of the header go through safe calls, so a theme without a list or
        // sectionHeader still renders the title.
        val sectionHeader = profile?.list?.sectionHeader

        // The label theme is converted once here and reused for the header Text below.
        val labelTextStyle = sectionHeader?.label.toTextStyleOrNull()

        // This local shadows the modifier parameter, which is applied only to the outer Column;
        // the header Text gets this chain of border, then background, then padding, each helper
        // fed the label's optional setting.
        var modifier = Modifier
            .fillMaxWidth()
            .let { modifier -> modifier.applyBorder(sectionHeader?.label?.borderStyle) }
            .let { modifier -> modifier.withBackground(sectionHeader?.label?.backgroundColor) }
            .let { modifier -> modifier.applyPadding(sectionHeader?.label?.padding) }

        // Known section keys get a localized title, any other key is shown as it is
        val labelSubtitleTextValue = when (section) {
            "Profile" -> stringResource(R.string.profile)
            "Contact" -> stringResource(R.string.profile_contact_contact_us)
            "Settings" -> stringResource(R.string.settings)
            "Seller" -> stringResource(R.string.seller_account)
            else -> section
        }

        // Upper-casing happens only when capitalise is exactly true; null or false keep the text
        // as resolved, so "Settings" becomes "SETTINGS" only with that flag.
        val sectionHeaderValueText = if (sectionHeader?.label?.textStyle?.capitalise == true) labelSubtitleTextValue.uppercase() else labelSubtitleTextValue

        Text(text = sectionHeaderValueText,
            modifier = modifier,
            style = labelTextStyle,
        )

        // This separator sits between the header and the first row. For padding left 16 and right
        // 4, the indent is 16dp left-to-right and 4dp right-to-left.
        profile?.list?.separator?.let { divider ->
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color(ViewUtils.toColorInt(divider.color)),
                thickness = divider.thickness.dp,
                startIndent = if (isRtlLanguage) divider.padding.right.dp else divider.padding.left.dp
            )
        }

        // Subtypes with no branch below fall into the empty else and draw no row, but they still
        // get the trailing separator or spacer.
        menuItems.forEach { item ->
            when (item) {
                is AccountSection.AccountDetails -> {
                    // The account details title prefers the navigation bar title text from the
                    // "euler" entry and falls back to the default string when the entry or any
                    // step is null.
                    val accountDetailsTheme = LocalThemeConfig.current.accountDetailsTheme["euler"] as AccountDetailsTheme?

                    val labelSubtitleTextValue1 = accountDetailsTheme?.navigationBarTheme?.title?.text ?: stringResource(R.string.account_details)
                    val itemImageUrl = item.imageUrl
                    // The lambda captures this exact item, so the view model receives the subtype
                    // instance that was tapped.
                    val itemOnMenuItemSelectedAction = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue1, itemImageUrl, itemOnMenuItemSelectedAction)
                }

                is AccountSection.BusinessDetails -> {
                    // Business details have no theme or item override; the title is always the
                    // string resource.
                    val labelSubtitleTextValue2 = stringResource(R.string.business_details)
                    val itemImageUrl1 = item.imageUrl
                    val itemOnMenuItemSelectedAction1 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue2, itemImageUrl1, itemOnMenuItemSelectedAction1)
                }
                is AccountSection.Addresses -> {
                    // Addresses take their title from the "hypatia" addresses theme's navigation
                    // bar, the same way account details use their own theme.
                    val addressBookTheme = LocalThemeConfig.current.addressesTheme["hypatia"] as AddressesBookNavigationBarTheme?

                    val labelSubtitleTextValue3 = addressBookTheme?.navigationBar?.title?.text ?: stringResource(R.string.addresses)
                    val itemImageUrl2 = item.imageUrl
                    val itemOnMenuItemSelectedAction2 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue3, itemImageUrl2, itemOnMenuItemSelectedAction2)
                }
                is AccountSection.Orders -> {
                    // The item's name is used whenever it is non-null, even if empty; only null
                    // falls back to the orders string.
                    val labelSubtitleTextValue4 = item.name ?: stringResource(R.string.orders)
                    val itemImageUrl3 = item.imageUrl
                    val itemOnMenuItemSelectedAction3 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue4, itemImageUrl3, itemOnMenuItemSelectedAction3)
                }
                is AccountSection.Loyalty -> {
                    // Here the name is read without a null check and tested for blank, so "" or "
                    // " both fall back to the loyalty string.
                    val labelSubtitleTextValue5 = if (item.name.isBlank()) stringResource(R.string.loyalty) else item.name
                    val itemImageUrl4 = item.imageUrl
                    val itemOnMenuItemSelectedAction4 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue5, itemImageUrl4, itemOnMenuItemSelectedAction4)
                }
                is AccountSection.Wishlist -> {
                    // takeIf with a blank check drops null, "" and "  " alike, so any of them
                    // shows the default wishlist title.
                    val labelSubtitleTextValue6 = item.titleOverride?.takeIf { !it.isBlank() } ?: stringResource(R.string.wishlist)
                    val itemImageUrl5 = item.imageUrl
                    val itemOnMenuItemSelectedAction5 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue6, itemImageUrl5, itemOnMenuItemSelectedAction5)
                }
                is AccountSection.Returns -> {
                    // Returns, credit balance, bids, currency, location, language and my products
                    // all use fixed string resources and ignore item text.
                    val labelSubtitleTextValue7 = stringResource(R.string.returns)
                    val itemImageUrl6 = item.imageUrl
                    val itemOnMenuItemSelectedAction6 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue7, itemImageUrl6, itemOnMenuItemSelectedAction6)
                }
                is AccountSection.CreditBalance -> {
                    val labelSubtitleTextValue8 = stringResource(R.string.credit_balance_limit)
                    val itemImageUrl7 = item.imageUrl
                    val itemOnMenuItemSelectedAction7 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue8, itemImageUrl7, itemOnMenuItemSelectedAction7)
                }
                is AccountSection.Bids -> {
                    val labelSubtitleTextValue9 = stringResource(R.string.your_bids)
                    val itemImageUrl8 = item.imageUrl
                    val itemOnMenuItemSelectedAction8 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue9, itemImageUrl8, itemOnMenuItemSelectedAction8)
                }
                is AccountSection.Contact -> {
                    // Contact is the only subtype drawn by renderContact, which receives the view
                    // model and the item instead of a prepared title and action.
                    renderContact(viewModel, item)
                }
                is AccountSection.Currency -> {
                    val labelSubtitleTextValue10 = stringResource(R.string.currency)
                    val itemImageUrl9 = item.imageUrl
                    val itemOnMenuItemSelectedAction9 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue10, itemImageUrl9, itemOnMenuItemSelectedAction9)
                }
                is AccountSection.LegacyCurrency -> {
                    // Shares the currency title with Currency.
                    val labelSubtitleTextValue11 = stringResource(R.string.currency)
                    val itemImageUrl10 = item.imageUrl
                    val itemOnMenuItemSelectedAction10 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue11, itemImageUrl10, itemOnMenuItemSelectedAction10)
                }
                is AccountSection.Location -> {
                    val labelSubtitleTextValue12 = stringResource(R.string.location)
                    val itemImageUrl11 = item.imageUrl
                    val itemOnMenuItemSelectedAction11 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue12, itemImageUrl11, itemOnMenuItemSelectedAction11)
                }
                is AccountSection.Settings -> {
                    // takeUnless with isEmpty only drops "", so a whitespace-only override such as
                    // "  " is kept and shown as the title.
                    val labelSubtitleTextValue13 = item.titleOverride?.takeUnless { it.isEmpty() } ?: stringResource(R.string.settings)
                    val itemImageUrl12 = item.imageUrl
                    val itemOnMenuItemSelectedAction12 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue13, itemImageUrl12, itemOnMenuItemSelectedAction12)
                }
                is AccountSection.PushSettings -> {
                    // Push settings apply the same override rule and share the same default
                    // settings string as Settings.
                    val labelSubtitleTextValue14 = item.titleOverride?.takeUnless { it.isEmpty() } ?: stringResource(R.string.settings)
                    val itemImageUrl13 = item.imageUrl
                    val itemOnMenuItemSelectedAction13 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue14, itemImageUrl13, itemOnMenuItemSelectedAction13)
                }
                is AccountSection.Language -> {
                    val labelSubtitleTextValue15 = stringResource(R.string.language)
                    val itemImageUrl14 = item.imageUrl
                    val itemOnMenuItemSelectedAction14 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue15, itemImageUrl14, itemOnMenuItemSelectedAction14)
                }
                is AccountSection.ProductsFromOrders -> {
                    val labelSubtitleTextValue16 = stringResource(R.string.my_products)
                    val itemImageUrl15 = item.imageUrl
                    val itemOnMenuItemSelectedAction15 = { viewModel.onMenuItemSelected(item) }
                    ListItemComponent.renderListItem(labelSubtitleTextValue16, itemImageUrl15, itemOnMenuItemSelectedAction15)
                }
                is AccountSection.Link -> {
                    // Links show their own title field with no fallback string.
                    ListItemComponent.renderListItem(item.title, item.imageUrl) { viewModel.onMenuItemSelected(item) }
                }
                is AccountSection.SellerAccount -> {
                    // Seller account rows always use the seller_account string, the same resource
                    // used for the "Seller" header key.
                    ListItemComponent.renderListItem(stringResource(R.string.seller_account), item.imageUrl) { viewModel.onMenuItemSelected(item) }
                }
                is AccountSection.ManageSubscriptions -> {
                    // Managed subscriptions, like links, show the item's own title field directly.
                    ListItemComponent.renderListItem(item.title, item.imageUrl) { viewModel.onMenuItemSelected(item) }
                }
                else -> {}
            }
            // let returns Unit, which is non-null, so the run block executes only when no
            // separator is configured; every row, the last included, is followed by exactly one
            // divider or spacer.
            profile?.list?.separator?.let { divider ->
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(ViewUtils.toColorInt(divider.color)),
                    thickness = divider.thickness.dp,
                    startIndent = if (isRtlLanguage) divider.padding.right.dp else divider.padding.left.dp
                )
            } ?: run {
                // Without a themed separator, rows are spaced by a fixed 12dp gap.
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
