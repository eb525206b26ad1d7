package app.dropdown

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.LabelTheme
import theme.ListSeparatorTheme
import app.ui.util.parseColor as parseColorHex

/** A list's label text in its label theme, across the row's width when asked, aligned as given. */
@Composable
fun VennText(
    text: String,
    theme: LabelTheme?,
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = false,
    textAlign: TextAlign? = null,
) {
    val style = theme.toTextStyleOrNull().let { if (textAlign != null) it.copy(textAlign = textAlign) else it }
    androidx.compose.material.Text(
        text = text,
        modifier = (if (fillMaxWidth) modifier.fillMaxWidth() else modifier).applyPadding(theme?.padding),
        style = style,
    )
}

/** The line between a list's rows: its theme's colour and thickness, inside its padding. */
@Composable
fun ListSeparator(theme: ListSeparatorTheme) {
    Divider(
        modifier = Modifier.applyPadding(theme.padding).fillMaxWidth().height(theme.thickness.dp),
        color = Color(theme.color.parseColorHex()),
        thickness = theme.thickness.dp,
    )
}
