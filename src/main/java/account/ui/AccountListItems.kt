/*
 * Compose pieces of the account screen's list. Menu and contact rows draw through
 * ListItemComponent, which, like the footer, reads its style from the "hypatia" entry of the
 * profile theme in LocalThemeConfig. Taps are handed back: contact rows call the view model's
 * onLinkClicked, and the footer calls the onLinkClick it is given.
 */
package account.ui

import account.screen.AccountSection
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dropdown.LocalThemeConfig
import app.dropdown.TextComposables
import app.dropdown.withBackground
import app.model.Customer
import app.storeinfo.LinkConfig
import co.tapcart.app.id_QaPyGxehK5.R
import coil.compose.AsyncImage
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import com.dorravex.model.config.AccountTheme
import com.dorravex.model.config.AccountThemeHeader

/** A row of the account menu in the "hypatia" profile theme's list cell: its icon, then its title. */
object ListItemComponent {
    @Composable
    fun renderListItem(title: String, imageUrl: String?, onClick: () -> Unit) {
        // A missing hypatia theme, list or cell leaves cell null, and a null label theme is passed
        // on.
        val cell = LocalThemeConfig.current.profileTheme["hypatia"]?.list?.cell
        TextComposables.labeledText(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = title,
            labelTheme = cell?.label,
            leadingContent = {
                if (imageUrl != null) {
                    // Without an imageUrl the leading slot stays empty, and the row shows only its
                    // title.
                    AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(24.dp))
                }
            },
            onClick = onClick,
        )
    }
}

/** The contact section: one row for each configured contact method, opening its link. */
@Composable
fun renderContact(viewModel: AccountScreenViewModel, item: AccountSection.Contact) {
    // Draws one row for each entry of methodLinks, in iteration order, all sharing the section's
    // single imageUrl; no entries means no rows.
    item.methodLinks.forEach { (method, link) ->
        val title = when (method) {
            AccountSection.Contact.ContactMethod.Phone -> R.string.phone
            AccountSection.Contact.ContactMethod.WhatsApp -> R.string.whatsapp
            AccountSection.Contact.ContactMethod.WeChat -> R.string.wechat
            AccountSection.Contact.ContactMethod.Email -> R.string.email
        }
        ListItemComponent.renderListItem(stringResource(title), item.imageUrl) { viewModel.onLinkClicked(link) }
    }
}

/** The signed-in customer's name and email under the header's title and value styles. */
@Composable
fun AccountDetailsItem(customer: Customer?, header: AccountThemeHeader, theme: AccountTheme) {
    Column(modifier = Modifier.fillMaxWidth().withBackground(theme.list?.backgroundColor)) {
        // A null customer, or a null name or email, shows as empty text instead of hiding the
        // line.
        TextComposables.labeledText(text = customer?.fullName.orEmpty(), labelTheme = header.titles)
        TextComposables.labeledText(text = customer?.email.orEmpty(), labelTheme = header.values)
    }
}

/** The footer: the store's social media icons, each opening its link, and the copyright line. */
@Composable
fun AccountFooter(footer: AccountDetailsItem, onLinkClick: (LinkConfig) -> Unit) {
    val theme = LocalThemeConfig.current.profileTheme["hypatia"]?.footer
    Column(
        modifier = Modifier.fillMaxWidth().withBackground(theme?.backgroundColor).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Icons sit 16dp apart in one row; each is 32dp and opens its own link when tapped.
            footer.socialMedia.forEach { social ->
                AsyncImage(
                    model = social.image,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).clickable { onLinkClick(social.link) },
                )
            }
        }
        TextComposables.labeledText(text = footer.copyright, labelTheme = theme?.trademarkText)
    }
}
