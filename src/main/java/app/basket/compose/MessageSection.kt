/*
 * Stacks text lines in a column that starts at the top and centres each line horizontally. Every
 * line is drawn by labeledText with the same optional theme.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dropdown.TextComposables.labeledText
import theme.LabelTheme

@Composable
fun MessageSection(
    modifier: Modifier = Modifier,
    labelTheme: LabelTheme? = null,
    message: String? = null,
    messages: List<String> = emptyList()
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A non-empty messages list wins and message is ignored: ["a","b"] with message "x" shows
        // a then b. With an empty list, a single line shows message, or "missing message" when it
        // is null.
        if (messages.isEmpty())
            labeledText(
                text = message ?: "missing message",
                labelTheme = labelTheme
            )
        else
            messages.forEach {
                labeledText(
                    text = it,
                    labelTheme = labelTheme
                )
            }
    }
}
