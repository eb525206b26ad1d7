/*
 * Draws the subscription screen's top bar from the theme's navigation bar settings and the owner's
 * buttonLinker. Its main content is a SubscriptionTopBarContent built from the same theme.
 */
package app.hilt.base

import androidx.compose.runtime.Composable
import app.dropdown.TopBar
import com.dorravex.model.config.SubscriptionManagementTheme

class ThemedButtonContent(
    private val owner: SubscriptionManagementFragment,
    private val theme: SubscriptionManagementTheme?,
) {

    @Composable
    operator fun invoke() {
        val navigationBar = theme?.navigationBar

        TopBar(
            theme = navigationBar,
            buttonLinker = owner.buttonLinker,
            mainContent = { SubscriptionTopBarContent(theme)(this) },
        )
    }
}
