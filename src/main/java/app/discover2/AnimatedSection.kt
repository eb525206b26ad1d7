/*
 * Content lambda for an animated-visibility block that shows the given categories as a product
 * list. The list is padded 16 dp vertically and styled by the optional collection theme's list
 * theme. It has no body, no subcategories and no full tracking information, and it ends with the
 * optional footer.
 */
package app.discover2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Category
import theme.ListCellTheme
import theme.ListSeparatorTheme

class AnimatedSection(
    val collection: ListCellTheme?,
    val products: List<Category>,
    val onProductClick: (Category) -> Unit,
    val footer: ListSeparatorTheme?,
    val flags: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The scope and the incoming changed value are ignored. The changed value passed on is
        // built from the constructor's flags, shifted right by six and masked, then combined with
        // a fixed constant.
        ProductList(
            modifier = Modifier.padding(vertical = 16.dp),
            listStyle = collection?.listTheme,
            body = null,
            products = products,
            onClick = onProductClick,
            subcategories = emptyList(),
            hasFullTrackingInformation = false,
            footer = footer,
            composer = composer,
            changed = (0xe000 and (flags shr 6)) or 0x11811c6,
            flags = 0
        )
    }
}
