/*
 * Lazy-list item content that draws one category row per index. Each row is styled by comparing
 * its category with the one held in selectedState. The row modifier stacks the style's background,
 * border and shadow, then the section padding. A tap on the row goes through CategoryClickAction,
 * which gets expandedState, selectedState, the product and onClick.
 */
package app.discover2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import discover.DiscoverState
import app.dropdown.VennTypography
import app.model.Category
import theme.ListTheme
import theme.shop.ShopTheme

class ProductItems(
    val products: List<Category>,
    val shopData: ShopTheme,
    val section: ListTheme,
    val query: DiscoverState.Ready,
    val onClick: (Category) -> Unit,
    val changedFlags: Int,
    val selectedState: MutableState<Category?>,
    val expandedState: MutableState<Boolean>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(f: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val product = products[index]
        val selected = selectedCategory(selectedState)
        // While nothing is selected, every row uses the selected style
        val style = if (selected == null || product == selected) {
            // For example, with B selected, row B gets the selected style and rows A and C get the
            // unselected style.
            shopData.listTheme?.cellTheme?.selected
        } else {
            shopData.listTheme?.cellTheme?.unselected
        }
        val background = VennTypography.themedBorder(VennTypography.themedBackground(Modifier, style?.backgroundColor, RectangleShape), style?.border)
        // When the style sets no shadow elevation, Dp.Unspecified is passed instead.
        val rowModifier = VennTypography.themedPadding(background.shadow(style?.shadow?.elevation ?: Dp.Unspecified), section.padding)
        // The last-row test uses query.items rather than products: with 5 query items, only index
        // 4 gets no separator.
        val separator = if (index != query.items.lastIndex) section.separator else null
        val selectedItem = selectedCategory(selectedState)
        // Every row gets the selected category's subcategories, or an empty list while nothing is
        // selected.
        val subcategories = selectedCategory(selectedState)?.subcategories ?: emptyList()
        CategoryRow(
            modifier = rowModifier,
            style = style,
            separator = separator,
            category = product,
            subcategories = subcategories,
            selected = selectedItem,
            onClick = onClick,
            onSelect = CategoryClickAction(expandedState, product, onClick, selectedState),
            composer = composer,
            changed = (0x380000 and (changedFlags shl 12)) or 0x49240,
            flags = 0
        )
    }
}
