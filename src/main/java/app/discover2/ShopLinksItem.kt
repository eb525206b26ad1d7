package app.discover2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.dropdown.VennLocals
import app.dropdown.VennTypography
import app.venn.core.BasketStore

class ShopLinksItem(val navigator: BasketStore) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Links come from app config; theme values come from the shop theme.
        val config = VennLocals.LocalVennConfig.current.appConfig()
        val shop = LocalShopTheme.current
        val theme = shop.shopLinkTheme
        // Without a link theme, padding is null and spacing is Dp.Unspecified.
        LazyRow(
            modifier = VennTypography.themedPadding(Modifier.fillMaxWidth(), theme?.padding),
            horizontalArrangement = Arrangement.spacedBy(theme?.spacing ?: Dp.Unspecified),
            content = ShopLinksRow(config.shopLinks, theme, navigator)
        )
    }
}
