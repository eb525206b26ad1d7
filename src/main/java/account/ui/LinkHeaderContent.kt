/*
 * Renders a horizontal strip of tappable link tiles from the account theme's link header, each
 * tile an image above a themed title. The class takes the theme, an optional customer and a click
 * callback. Invoking it as a composable reads the header, skips links the customer's tags exclude,
 * and hands the tapped link to the callback.
 */
package account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dropdown.TextComposables
import coil.compose.AsyncImage
import app.dropdown.withBackground
import app.model.Customer
import app.storeinfo.LinkConfig
import com.dorravex.model.config.AccountTheme
import com.dorravex.model.config.ProfileLinkHeader

/**
 * Row of account header links. A link with a required tag is only shown
 * when the customer's tags contain it.
 */
internal class LinkHeaderContent(
    private val accountTheme: AccountTheme,
    private val customer: Customer?,
    private val onLinkClick: ((LinkConfig) -> Unit)
) {
    @Composable
    operator fun invoke() {
        val linkHeader: ProfileLinkHeader? = accountTheme.linkHeader
        // With no link header in the theme, nothing is emitted, not even an empty row.
        if (linkHeader != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp).withBackground(linkHeader.backgroundColor),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (link in linkHeader.links) {
                    val requiredTag: String? = link.requiredTag
                    // A null or empty required tag shows the link to everyone, even when the
                    // customer is null.
                    if (!requiredTag.isNullOrEmpty()) {
                        val tags = customer?.tags
                        // A null customer or null tag list hides every tagged link; for example,
                        // tags ["a","b"] with required tag "c" skip that tile.
                        if (tags == null || !tags.contains(link.requiredTag)) {
                            continue
                        }
                    }
                    // Clickable comes before padding, so the padded top area is also part of the
                    // tap target.
                    Column(
                        modifier = Modifier.clickable { onLinkClick(link) }.padding(top = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null content description marks the image as decorative for
                        // accessibility services.
                        AsyncImage(
                            model = link.imageUrl ?: "",
                            contentDescription = null
                        )
                        TextComposables.labeledText(
                            text = link.title ?: "",
                            labelTheme = linkHeader.titles,
                        )
                    }
                }
            }
        }
    }
}
