/*
 * Turns theme values such as padding, borders, background colors and text styles into Compose
 * modifiers and TextStyles. Two font families share the weight constants that toTextStyle maps
 * style names onto, so a resolved weight and style pick a declared font file. The Modifier
 * extensions chain onto their receiver and add nothing for a null color or border.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.tapcart.app.id_QaPyGxehK5.R
import java.util.Locale
import theme.BorderStyle
import theme.LabelAlignment
import theme.LabelTheme
import theme.Padding
import theme.TextStyle2
import app.ui.util.parseColor as parseColorHex

/**
 * Both families and toTextStyle use these values, so any weight chosen there matches a declared
 * Font. Only normal weight has an italic face.
 */
private val boldWeight = FontWeight.Bold
private val normalWeight = FontWeight.Normal
private val lightWeight = FontWeight.Light
private val mediumWeight = FontWeight.Medium

val PrimaryFontFamily = FontFamily(
    Font(R.font.bold, boldWeight, FontStyle.Normal),
    Font(R.font.italic, normalWeight, FontStyle.Italic),
    Font(R.font.light, lightWeight, FontStyle.Normal),
    Font(R.font.medium, mediumWeight, FontStyle.Normal),
    Font(R.font.regular, normalWeight, FontStyle.Normal)
)

/**
 * Same layout as PrimaryFontFamily but with the secondary font files.
 */
val SecondaryFontFamily = FontFamily(
    Font(R.font.secondary_bold, boldWeight, FontStyle.Normal),
    Font(R.font.secondary_italic, normalWeight, FontStyle.Italic),
    Font(R.font.secondary_light, lightWeight, FontStyle.Normal),
    Font(R.font.secondary_medium, mediumWeight, FontStyle.Normal),
    Font(R.font.secondary_regular, normalWeight, FontStyle.Normal)
)

/**
 * A null padding falls back to a default-constructed Padding. Left and right become the start and
 * end of PaddingValues.
 */
@Stable
fun toPaddingValues(padding: Padding?) = padding.let { p ->
    if (p == null) {
        Padding()
            .let {
                PaddingValues(
                    it.left.dp,
                    it.top.dp,
                    it.right.dp,
                    it.bottom.dp
                )
            }
    } else {
        PaddingValues(
            p.left.dp,
            p.top.dp,
            p.right.dp,
            p.bottom.dp
        )
    }
}

@Stable
fun Modifier.withBackground(
    color: String?,
    shape: Shape = RectangleShape
): Modifier {
    // With a null color no background is added and the receiver is returned as is.
    if (color == null) return this
    return this.background(
        color = Color(parseColorHex(color)),
        shape = shape
    )
}

/**
 * Draws at most one kind of border. With no side set it draws a full outline; otherwise it draws
 * only the first non-null side, in the order top, bottom, start, end.
 */
@Stable
fun Modifier.applyBorder(border: BorderStyle?): Modifier {
    var result: Modifier = this

    // A null border or BorderStyle.DEFAULT leaves the modifier unchanged.
    if (border != null && border != BorderStyle.DEFAULT) {
        val topBorder = border.top

        // Without any side set the border goes all around; otherwise only the first set side is drawn.
        if (topBorder == null && border.bottom == null && border.start == null && border.end == null) {
            return result.border(
                width = border.width.dp,
                color = Color(parseColorHex(border.color)),
                shape = RoundedCornerShape(border.cornerRadius.dp)
            )
        }

        // The top side wins even when other sides are also set; those sides are then ignored.
        if (topBorder != null) {
            return result.topBorder(
                border = topBorder
            )
        }

        val bottomBorder = border.bottom
        if (bottomBorder != null) {
            return result.bottomBorder(
                border = bottomBorder
            )
        }

        // The start side is drawn inline as a vertical line. Offsetting x by half the stroke keeps
        // the whole stroke inside the bounds; for example, a width of 2 dp is centred at 1 dp and
        // covers 0 to 2 dp.
        val startBorder = border.start
        if (startBorder != null) {
            val width = startBorder.width
            val color = Color(parseColorHex(startBorder.color))
            return result.drawBehind {
                val strokeWidth = width.dp.toPx()
                drawLine(
                    color = color,
                    start = Offset(strokeWidth / 2, 0f),
                    end = Offset(strokeWidth / 2, size.height),
                    strokeWidth = strokeWidth
                )
            } ?: result
        }

        // This point is reached only when top, bottom and start are all null.
        val endBorder = border.end
        if (endBorder != null) {
            result = result.rightBorder(
                border = endBorder
            )
        }
    }

    return result
}

/**
 * Null padding, or any null side, becomes 0 dp. Left and right map to start and end, which swap in
 * right-to-left layouts.
 */
@Stable
fun Modifier.applyPadding(padding: Padding?): Modifier {
    val start = padding?.left?.toFloat() ?: 0f
    val end = padding?.right?.toFloat() ?: 0f
    val top = padding?.top?.toFloat() ?: 0f
    val bottom = padding?.bottom?.toFloat() ?: 0f

    return this.padding(
        start = start.dp,
        top = top.dp,
        end = end.dp,
        bottom = bottom.dp
    )
}

/**
 * The single fontStyle string drives family, weight and italic together. For example,
 * "SecondaryBold" gives SecondaryFontFamily, bold weight and normal style.
 */
@Stable
fun toTextStyle(
    textStyle: TextStyle2?,
    textAlignment: LabelAlignment?,
    lineHeight: Int
): TextStyle {
    // Matching is case-sensitive, and any other value gives no decoration.
    val textDecoration: TextDecoration? = when (textStyle?.textDecoration) {
        "underline" -> TextDecoration.Underline
        "strikethrough" -> TextDecoration.LineThrough
        else -> null
    }

    val textAlign: TextAlign? = when (textAlignment) {
        LabelAlignment.Start -> TextAlign.Start
        LabelAlignment.End -> TextAlign.End
        LabelAlignment.Center -> TextAlign.Center
        else -> null
    }

    // This is a case-insensitive substring test, so any style name containing "secondary" selects
    // the secondary files.
    val fontFamily = when {
        textStyle?.fontStyle?.contains(
            other = "secondary",
            ignoreCase = true
        ) == true -> SecondaryFontFamily
        else -> PrimaryFontFamily
    }

    // Opacity also applies to the black fallback; for example, 0.5 with no textColor gives
    // half-transparent black.
    val opacity = textStyle?.opacity ?: 1f

    val color = textStyle?.textColor?.let {
        Color(parseColorHex(it)).copy(alpha = opacity)
    } ?: Color.Black.copy(alpha = opacity)

    val fontSize = (textStyle?.fontSize ?: 0).sp

    // The whole string is matched after lowercasing, so "SecondaryLight" gives light weight, while
    // an unlisted name such as "italic" gives normal weight.
    val fontWeight = when (textStyle?.fontStyle?.lowercase(Locale.UK)) {
        "bold", "secondarybold" -> boldWeight
        "light", "secondarylight" -> lightWeight
        "medium", "secondarymedium" -> mediumWeight
        else -> normalWeight
    }

    // Only these two names turn on italic; a weight name leaves the style normal.
    val fontStyle = when (textStyle?.fontStyle?.lowercase()) {
        "italic", "secondaryitalic" -> FontStyle.Italic
        else -> FontStyle.Normal
    }

    // 0 means unset. Any other value is applied as line height in sp.
    val lineHeightSp = when (lineHeight) {
        0 -> TextUnit.Unspecified
        else -> lineHeight.sp
    }

    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        lineHeight = lineHeightSp,
        textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Unspecified
    )
}

/**
 * Always returns a TextStyle with line height unset. A null receiver gives black primary-family
 * text at 0 sp with normal weight.
 */
@Stable
fun LabelTheme?.toTextStyleOrNull(): TextStyle {
    return toTextStyle(
        textStyle = this?.textStyle,
        textAlignment = this?.textAlignment,
        lineHeight = 0
    )
}
