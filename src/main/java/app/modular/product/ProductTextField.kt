/*
 * Draws a labelled note field with Compose's BasicTextField: the label's text comes first, then
 * the field, styled from the theme's enabled variant. The field is controlled: it always shows the
 * given text, so an edit appears only once the caller passes the new value back after
 * onTextChanged.
 */
package app.modular.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.basket.theme.TextFieldTheme
import app.dropdown.TextComposables
import app.dropdown.toTextStyleOrNull
import app.ui.util.parseColor
import theme.BorderStyle
import theme.LabelTheme

/**
 * The product page's note field, as ProductNoteView shows it: the label's text,
 * then a field in the theme's enabled style that keeps at most [maxCharacters] characters and
 * shows [hint] while it is empty.
 */
@Composable
fun ProductTextField(
    modifier: Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
    hint: String?,
    theme: TextFieldTheme,
    labelTheme: LabelTheme,
    maxCharacters: Int,
) {
    // A theme without an enabled variant is used as its own style.
    val style = theme.enabled ?: theme
    // Without a configured border the field still gets BorderStyle.DEFAULT's width, colour and
    // corner radius.
    val border = style.borderStyle ?: BorderStyle.DEFAULT
    Column {
        labelTheme.text?.let { TextComposables(it, labelTheme) }
        // Each edit is cut before it is reported: with maxCharacters 5, pasting "abcdefg" reports
        // "abcde"; zero reports only empty text, and a negative count makes take throw.
        BasicTextField(
            value = text,
            onValueChange = { onTextChanged(it.take(maxCharacters)) },
            modifier = modifier.fillMaxWidth()
                .background(Color(parseColor(style.backgroundColor ?: "#FFFFFF")))
                .border(border.width.dp, Color(parseColor(border.color)), RoundedCornerShape(border.cornerRadius.dp))
                .padding(8.dp),
            textStyle = labelTheme.copy(textStyle = style.textStyle ?: labelTheme.textStyle).toTextStyleOrNull(),
            decorationBox = { field ->
                Box {
                    // The hint checks the given text, not the field's own value, and is drawn
                    // first so the field lies over it.
                    if (text.isEmpty() && hint != null) Text(hint, color = Color.Gray)
                    // BasicTextField requires the inner field to be invoked exactly once inside
                    // the decoration box.
                    field()
                }
            },
        )
    }
}
