/*
 * Lazy-list item that lays out the shop links from the current config's info in a full-width
 * horizontal row. The links theme comes from the shop theme in ShopThemeHolder.shopThemeState. It
 * supplies the row padding and cell spacing, and through ShopLinksRow it also supplies each link's
 * title style. Taps on a link go to the navigator.
 */
package app.discover2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dropdown.LocalVennConfig
import app.dropdown.applyPadding
import app.venn.core.BasketStore

class ShopLinksItem(val navigator: BasketStore) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val config = LocalVennConfig.current.info
        val shop = ShopThemeHolder.shopThemeState.current
        val theme = shop.shopLinks
        // Without a link theme, padding is null and spacing is 0.
        LazyRow(
            modifier = Modifier.fillMaxWidth().applyPadding(theme?.padding),
            horizontalArrangement = Arrangement.spacedBy((theme?.cellSpacing ?: 0).dp),
            content = ShopLinksRow(config.shopLinks, theme, navigator)
        )
    }
}
