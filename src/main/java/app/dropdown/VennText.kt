package app.dropdown

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme.LabelTheme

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
