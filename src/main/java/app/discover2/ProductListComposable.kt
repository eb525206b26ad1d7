/*
 * Recomposition lambda that calls ProductGrid again with the arguments it captured.
 */
package app.discover2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.Category
import theme.LabelTheme
import theme.ListSeparatorTheme
import theme.ListTheme

class ProductListComposable(
    val modifier: Modifier,
    val rowModifierProvider: (RowScope) -> Modifier,
    val products: List<Category>,
    val section: ListTheme,
    val label: LabelTheme?,
    val onProductClick: (Category) -> Unit,
    val footer: ListSeparatorTheme?,
    val isVisible: (Int) -> Boolean,
    val changedFlags: Int,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. changedFlags is passed with its lowest bit set,
        // and flags is passed unchanged.
        ProductGrid(modifier, rowModifierProvider, products, section, label, onProductClick, footer, isVisible, composer, changedFlags or 1, flags)
    }
}
