/*
 * Draws one category as a clickable, single-line menu row styled by an optional ListCellTheme. The
 * outer modifier is built from the theme's border, background and height, then handed to Replay
 * along with the theme's elevation. Inside Replay, a vertically centered Row holds the labeled
 * title and the content from DiscoverMenuItemContent.
 */
package app.discover2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.model.Category
import theme.BorderStyle
import theme.ListCellTheme

@Composable
fun DiscoverMenuItem(
    modifier: Modifier = Modifier,
    discoverMenuItem: Category,
    menu: ListCellTheme?,
    onClick: () -> Unit
) {
    // A border is added only when the theme has a border style with width above zero. A null
    // theme, a null border or a width of zero or less leaves a plain Modifier.
    val myBoarder = menu?.borderStyle?.let { if (it.width > 0) Modifier.applyBorder(it) else Modifier } ?: Modifier
    var myOtherModifier = modifier.then(myBoarder).withBackground(menu?.backgroundColor)
    // Height is applied only when both the theme and its height are present; otherwise the row
    // keeps the caller's sizing.
    if (menu?.height != null) {
        myOtherModifier = i0.t1_2.i(myOtherModifier, menu.height!!.toFloat())
    }

    // Elevation falls back to 0 when the theme or its elevation is missing.
    Replay(
        onClick = onClick,
        modifier = myOtherModifier,
        elevation = menu?.elevation?.value ?: 0
    ) {

        Row(
            modifier = i0.t1_2.e(Modifier.withBackground(menu?.backgroundColor, RectangleShape)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label theme is copied with its border style reset to DEFAULT, so the label does
            // not take on a border of its own. DiscoverMenuItemContent returns a function, which
            // the content lambda invokes.
            ValueHelpers.labeledText(
                modifier = i0.t1_2.f(Modifier),
                text = discoverMenuItem.title,
                theme = menu?.label?.copy(borderStyle = BorderStyle.DEFAULT),
                content = { DiscoverMenuItemContent(menu, discoverMenuItem)() },
                singleLine = true
            )
        }
    }
}
