/*
 * Builds single-edge border modifiers from an optional BorderStyle and parses its colour string
 * with toColorInt. A null style returns the receiver unchanged, so callers can chain these calls
 * without checking first. The bottom and top edges pass a thin strip shape to Modifier.border,
 * while the right edge draws a line behind the content.
 */
package app.dropdown

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import theme.BorderStyle

fun Modifier.bottomBorder(border: BorderStyle?): Modifier {
    if (border == null) return this

    return this.border(
        width = border.width.dp,
        color = Color(border.color.toColorInt()),
        shape = GenericShape { size, _ ->
            moveTo(0f, size.height)
            // The strip covers the last border.width pixels of the height: a width of 2 on a
            // 100px-tall element spans y 98 to 100, while the border stroke itself uses width in
            // dp.
            lineTo(size.width, size.height)
            lineTo(size.width, size.height - border.width.toFloat())
            lineTo(0f, size.height - border.width.toFloat())
            close()
        }
    )
}

fun Modifier.rightBorder(border: BorderStyle?): Modifier {
    if (border == null) return this

    val width = border.width
    val color = Color(border.color.toColorInt())
    return this.drawBehind {
        // The width is scaled by density into pixels, so 2 at density 3 gives a 6px line centred
        // on the right edge.
        val strokeWidth = density * width
        drawLine(
            color = color,
            start = Offset(size.width, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = strokeWidth
        )
    }
}

fun Modifier.topBorder(border: BorderStyle?): Modifier {
    if (border == null) return this

    return this.border(
        width = border.width.dp,
        color = Color(border.color.toColorInt()),
        shape = GenericShape { size, _ ->
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            // This mirrors the bottom strip: a width of 2 spans y 0 to 2 in pixels.
            lineTo(size.width, border.width.toFloat())
            lineTo(0f, border.width.toFloat())
            close()
        }
    )
}
