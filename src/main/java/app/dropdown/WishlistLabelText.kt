/*
 * Renders a navigation item's link title as text, coloured by its icon colour.
 */
package app.dropdown

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.navbar.NavigationBarOptionsItem

class WishlistLabelText(
    private val item: NavigationBarOptionsItem
)  {


    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = item.link.title.orEmpty(),
            color = item.icon?.color?.let { Color(android.graphics.Color.parseColor(it))} ?: Color.Unspecified,
        )
    }


}
