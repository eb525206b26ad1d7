package app.modular.product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.dropdown.ThemedText
import com.dorravex.model.config.SubscriptionSelectorTheme

class SubscriptionDropdownItem(
    private val index: Int,
    private val theme: SubscriptionSelectorTheme,
) {
    /**
     * Shows the index followed by the theme's dropdown text, styled by that same dropdown theme.
     * With index 3 and no dropdown theme, the text is "3" plus a trailing space. The row scope is
     * unused.
     */
    @Composable operator fun invoke(scope: RowScope) {
        ThemedText(
            text = "${index} ${theme.dropdown?.text.orEmpty()}",
            themeText = theme.dropdown,
        )
    }
}
