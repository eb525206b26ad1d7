/*
 * Draws a horizontal divider whose padding, color and thickness all come from the separator theme,
 * and draws nothing when no theme is given.
 */
package app.dropdown

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.ListSeparatorTheme
import app.ui.util.parseColor

@Composable
fun VennDivider(
    modifier: Modifier = Modifier,
    theme: ListSeparatorTheme?
) {
    if (theme != null) {
        Divider(
            modifier = modifier.applyPadding(
                padding = theme.padding
            ),
            color = Color(parseColor(theme.color)),
            thickness = theme.thickness.dp
        )
    }
}
