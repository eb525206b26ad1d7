/*
 * Draws a left border as a vertical line down x = 0 over the full height, and can be used anywhere
 * a (DrawScope) -> Unit is accepted.
 */
package app.dropdown

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Custom draw logic for the left border
class LeftBorderDrawer(
    val width: Int,
    val color: Color
) : (DrawScope) -> Unit {
    /**
     * The width is in dp, so 2 at density 2.5 gives a 5px stroke.
     */
    override fun invoke(drawScope: DrawScope) {
        val borderWidthPx = width * drawScope.density
        drawScope.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, drawScope.size.height),
            strokeWidth = borderWidthPx
        )
    }
}
