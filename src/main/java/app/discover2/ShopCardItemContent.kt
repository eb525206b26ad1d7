/*
 * Builds the per-index content of a lazy list of categories, styled by the shop theme's
 * master-list cell. The item whose id equals the selected category's id takes the selected cell
 * theme and every other item takes the unselected one. That cell then sets an optional leading
 * divider, the label alignment, background, padding, shadow and an optional bottom divider, while
 * clicks report the category and its index.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.Category
import components.ThemedDivider
import components.ThemedText
import components.themedBackground
import components.themedBorder
import components.themedPadding
import theme.shop.ShopTheme
import discover.DiscoverState
import theme.DividerStyle
import theme.LabelAlignment
import theme.ListSeparatorTheme
import app.ui.util.parseColor

/**
 * The returned lambda reads items by index, so any index outside the list throws.
 */
internal fun ShopCardItemContent(
    items: List<Category>,
    shopCard: ShopTheme,
    selected: DiscoverState.Ready,
    onItemClick: (Category, Int) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val masterList = shopCard.masterList
    val cell =
        if (item.id == selected.selectedCategory.id) masterList?.cell?.selected else masterList?.cell?.unselected
    // Height follows the content so the leading divider can fill it
    Row(modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth()) {
        // When present, the leading border becomes a divider that fills the row height, with its
        // width in dp and its colour parsed from the theme.
        val separator = cell?.border?.leading
        separator?.let {
            Divider(
                modifier = Modifier.fillMaxHeight().width(it.width.dp),
                color = Color(parseColor(it.color))
            )
        }
        // Any other alignment, including a missing label theme, falls back to Start.
        val arrangement = when (cell?.label?.alignment) {
            LabelAlignment.CENTER -> Arrangement.Center
            LabelAlignment.END -> Arrangement.End
            else -> Arrangement.Start
        }
        // Background comes before padding, so the padded area is filled too; a missing elevation
        // passes Dp.Unspecified to shadow.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .themedBorder(ListSeparatorTheme.DEFAULT)
                .clickable { onItemClick(item, index) }
                .themedBackground(cell?.background)
                .themedPadding(cell?.padding)
                .shadow(cell?.shadow?.elevation?.dp ?: Dp.Unspecified),
            horizontalArrangement = arrangement
        ) {
            // softWrap = false keeps the label on one line.
            ThemedText(text = item.id, theme = cell?.label, softWrap = false)
        }
    }
    val separator3 = cell?.border?.bottom
    if (separator3 != null) {
        // Drawn only when the chosen cell defines a bottom border, using its colour and width.
        ThemedDivider(style = DividerStyle(color = separator3.color, width = separator3.width))
    }
}
