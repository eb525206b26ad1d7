package app.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LabelTheme

/**
 * A text in its label theme (TextComposables.labeledText); a tap runs [onClick], a single line
 * keeps the text to one line, and a selectable text can be selected.
 */
@Composable
fun ThemedText(
    text: String,
    style: LabelTheme?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    singleLine: Boolean = false,
    selectable: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    isHtml: Boolean = false,
) {
    val clickable = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
    val lines = if (singleLine) 1 else maxLines
    if (selectable) {
        SelectionContainer { TextComposables.labeledText(text, style, clickable, lines, minLines, !singleLine, isHtml) }
    } else {
        TextComposables.labeledText(text, style, clickable, lines, minLines, !singleLine, isHtml)
    }
}
