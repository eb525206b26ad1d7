package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.dropdown.TextComposables
import app.storeinfo.LinkConfig
import app.venn.core.BasketStore
import theme.shop.ShopLinkTheme

/**
 * Emits one lazy row item per shop link, all sharing the same theme and listener.
 */
class ShopLinksRow(
    val links: List<LinkConfig>,
    val linkTheme: ShopLinkTheme?,
    val listener: BasketStore
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Each link shows its title in the link theme's title style; a tap dispatches the link.
        lazyRow.items(links.size) { index ->
            val link = links[index]
            TextComposables.labeledText(link.title ?: "", linkTheme?.title, Modifier.clickable(onClick = PerformAction(listener, link)))
        }
    }
}
