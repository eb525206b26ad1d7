/*
 * Renders themed label text for the compose screens from an optional LabelTheme. The two simplest
 * forms emit a bare Text with the theme's padding and text style. annotatedText and the slotted
 * labeledText instead hand their Text to contentLayout as Row content. contentLayout builds the
 * label box in a fixed order: tap handling, border, background, padding, then the caller's
 * transform. Inside the box, an optional background image sits behind a Row of leading slot, icon,
 * content and trailing slot. The theme's textAlignment drives both the box's content alignment and
 * the row's arrangement.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import androidx.core.graphics.toColorInt
import androidx.core.text.HtmlCompat
import java.util.Locale
import theme.LabelAlignment
import theme.LabelTheme

/**
 * The label texts of the compose screens, as their callers name them.
 */
object TextComposables {

/**
 * A themed text on its own, without the label box: the label theme's text style and padding.
 */
@Composable
operator fun invoke(text: String, style: LabelTheme?, modifier: Modifier = Modifier, softWrap: Boolean = true) {
    Text(text = text, modifier = modifier.applyPadding(style?.padding), style = style.toTextStyleOrNull(), softWrap = softWrap)
}

/**
 * The themed text in the form the product cards call it: line limits, and an HTML text shown as
 * its plain text.
 */
@Composable
fun labeledText(
    text: String,
    style: LabelTheme?,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    isHtml: Boolean = false,
) {
    // HTML is parsed in compact mode and flattened with toString, so tags and their formatting are
    // dropped: "<b>Sale</b>" shows as Sale.
    Text(
        text = if (isHtml) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString() else text,
        modifier = modifier.applyPadding(style?.padding),
        style = style.toTextStyleOrNull(),
        maxLines = maxLines,
        minLines = minLines,
        softWrap = softWrap,
    )
}

/**
 * Unlike the String overload below, this one ignores the theme's line limit, capitalisation and
 * font size; the theme reaches it only through toTextStyleOrNull and the contentLayout box. With
 * weighted set, the Text takes the row's leftover width, which pushes the trailing content to the
 * end.
 */
@Composable
fun annotatedText(
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    text: AnnotatedString,
    labelTheme: LabelTheme?,
    trailingContent: @Composable () -> Unit = {},
    onClick: (() -> Unit)? = null,
    transform: Modifier.() -> Modifier = { this },
    weighted: Boolean = true,
) {
    contentLayout(
        modifier = modifier,
        content = {
            Text(
                text = text,
                modifier = if (weighted) Modifier.weight(1f, fill = true) else Modifier,
                overflow = overflow,
                maxLines = maxLines,
                style = labelTheme.toTextStyleOrNull()
            )
        },
        labelTheme = labelTheme,
        trailingContent = trailingContent,
        onClick = onClick,
        transform = transform,
    )
}

@Composable
fun labeledText(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    text: String,
    labelTheme: LabelTheme?,
    trailingContent: @Composable () -> Unit = {},
    leadingContent: @Composable () -> Unit = {},
    onClick: (() -> Unit)? = null,
    transform: Modifier.() -> Modifier = { this },
    weighted: Boolean = true,
    fontSize: Int = 0,
    textAlign: TextAlign? = null,
    enabled: Boolean = true,
) {
    // Because of fillMaxWidth, the whole label box spans the available width whatever modifier the
    // caller passes.
    var modifier = modifier.fillMaxWidth()

    // Inside the content, capitalise uppercases the text with the default locale. The font size
    // comes from the theme, or else from the fontSize parameter, and only a positive size
    // overrides the style. For example, a null theme size with fontSize 0 keeps the style's own
    // size, while fontSize 14 forces 14.sp. textAlign sets the alignment of the text within its
    // own width, separate from the box alignment that textAlignment sets.
    contentLayout(
        modifier = modifier,
        content = {
            // The theme's line limit takes precedence over the parameter
            val lines = labelTheme?.numberOfLines ?: maxLines
            val filledModifier = labelModifier.fillMaxWidth()
            val textModifier = if (weighted) filledModifier.weight(1f, fill = true) else filledModifier
            val transformedText =
                if (labelTheme?.textStyle?.capitalise == true) text.uppercase(Locale.getDefault()) else text
            val size = labelTheme?.textStyle?.fontSize?.toInt() ?: fontSize
            Text(
                text = transformedText,
                modifier = textModifier,
                textAlign = textAlign,
                overflow = overflow,
                maxLines = lines,
                style = toTextStyle(labelTheme?.textStyle, labelTheme?.textAlignment, 0)
                    .let { if (size > 0) it.copy(fontSize = size.sp) else it }
            )
        },
        labelTheme = labelTheme,
        trailingContent = trailingContent,
        leadingContent = leadingContent,
        // A disabled label takes no taps.
        onClick = onClick?.takeIf { enabled },
        transform = transform,
    )
}

@Composable
fun contentLayout(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
    labelTheme: LabelTheme?,
    trailingContent: @Composable () -> Unit = {},
    leadingContent: @Composable () -> Unit = {},
    onClick: (() -> Unit)? = null,
    transform: Modifier.() -> Modifier = { this },
) {
    // clickable is the outermost link in the chain, so the tap area and its indication cover the
    // border, background and padding.
    val clickableModifier = if (onClick != null) modifier.clickable { onClick() } else modifier
    var boxModifier = clickableModifier.applyBorder(labelTheme?.borderStyle)
    // A background is added only when a colour is set, and it is rounded with the border style's
    // corner radius.
    if (labelTheme?.backgroundColor != null) {
        boxModifier = boxModifier.background(
            Color(labelTheme.backgroundColor.toColorInt()),
            RoundedCornerShape(labelTheme.borderStyle.cornerRadius.dp)
        )
    }
    // When no alignment is set, the box falls back to CenterStart, the same as Start.
    val contentAlignment = when (labelTheme?.textAlignment) {
        LabelAlignment.Start -> Alignment.CenterStart
        LabelAlignment.End -> Alignment.CenterEnd
        LabelAlignment.Center -> Alignment.Center
        null -> Alignment.CenterStart
    }
    // transform receives the finished chain, so anything it appends sits inside the padding.
    Box(
        modifier = transform(boxModifier.applyPadding(labelTheme?.padding)),
        contentAlignment = contentAlignment
    ) {
        // matchParentSize keeps the image from changing the box's size, and drawing it first puts
        // it beneath the row. A null url becomes an empty model.
        labelTheme?.image?.let { image ->
            AsyncImage(model = image.url ?: "", contentDescription = null, modifier = Modifier.matchParentSize())
        }
        // This uses the same mapping as the box alignment, with Start when there is no alignment.
        val arrangement = labelTheme?.textAlignment?.let {
            when (it) {
                LabelAlignment.Start -> Arrangement.Start
                LabelAlignment.End -> Arrangement.End
                LabelAlignment.Center -> Arrangement.Center
            }
        } ?: Arrangement.Start
        Row(
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading slot, optional icon, main content, then trailing slot
            leadingContent()
            // The icon sits between the leading slot and the content and has no content
            // description.
            labelTheme?.icon?.let { icon ->
                AsyncImage(model = icon, contentDescription = null)
            }
            content()
            trailingContent()
        }
    }
}
}
