/*
 * Draws the navigation bar title as one labeled text; a missing theme, bar or title yields empty
 * text and a null label theme, and the row scope is unused.
 */
package app.hilt.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dorravex.model.config.SubscriptionManagementTheme
import app.dropdown.TextComposables

class SubscriptionTopBarContent(
    private val theme: SubscriptionManagementTheme?
) {
    @Composable
    operator fun invoke(row: RowScope) {
        run {
            val title = theme?.navigationBar?.title?.text ?: ""
            val titleTheme = theme?.navigationBar?.title
            TextComposables.labeledText(text = title, labelTheme = titleTheme)
        }
    }
}
