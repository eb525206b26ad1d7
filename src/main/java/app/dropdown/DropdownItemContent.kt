/*
 * Draws one dropdown entry's text: the label goes through the given transform and is styled with
 * the theme's unselected cell label style, which may be null.
 */
package app.dropdown

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import theme.DropdownTheme

class DropdownItemContent(
    private val labelTransform: (String) -> String,
    val label: String,
    val option: DropdownTheme
) {
    @Composable
    fun RowScope.Content() {
        val dropDownItemText = labelTransform(label)
        TextComposables.labeledText(
            text = dropDownItemText,
            labelTheme = option.list.cell?.unselected?.label
        )
    }
}
