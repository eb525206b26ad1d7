package theme

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import typography.TextStyleType

/** A text in one of the app's named styles; a single line keeps it to one line. */
@Composable
fun ThemedText(modifier: Modifier, text: String, style: TextStyleType, singleLine: Boolean = true) {
    BasicText(text = text, modifier = modifier, style = style.textStyle, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
}
