package app.discover2

import androidx.compose.foundation.lazy.LazyListScope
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
        links.let { links ->
            linkTheme.let { linkTheme ->
                listener.let { listener ->
                    lazyRow.items(
                        links.size,
                        null,
                        ShopLinksRowItem4(links),
                        a9.b.z(
                            -1091073711,
                            ShopLinksRowItem6(links, linkTheme, listener),
                            true
                        )
                    )
                } } }
    }
}
