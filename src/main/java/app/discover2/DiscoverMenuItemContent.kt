/*
 * Draws one discover menu entry as a Box followed by an optional remote image. When the theme sets
 * an image size, that size feeds the modifiers of both. The Box has no children, so the image is
 * its sibling, not its content.
 */
package app.discover2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.Category
import theme.ListCellTheme
import app.ui.ImageWithPlaceholder

class DiscoverMenuItemContent(private val menu: ListCellTheme?, private val item: Category) {
    @Composable
    operator fun invoke() {
        val background = xe.a0_2.m(Modifier, l1.t_2.b, l1.f0_2.a)
        // With no theme, no image settings or no size, the background modifier is used unchanged.
        val placeholderModifier = menu?.image?.size?.let {
            i0.t1_2.p(i0.t1_2.i(background, it.toFloat()), 1f)
        } ?: background
        Box(placeholderModifier)
        // The image is drawn only when the theme has image settings and the item has an image.
        if (menu?.image != null) {
            // Copying the property into a local lets the compiler smart-cast it to non-null for
            // image.url.
            val image = item.image
            if (image != null) {
                val imageModifier = menu.image?.size?.let {
                    val size = it.toFloat()
                    i0.t1_2.i(i0.t1_2.p(Modifier, size), size)
                } ?: Modifier
                ImageWithPlaceholder(
                    modifier = imageModifier,
                    url = image.url,
                    contentScale = z1.f_2.a_2.c,
                    colorFilter = null
                )
            }
        }
    }
}
