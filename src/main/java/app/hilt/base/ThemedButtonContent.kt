package app.hilt.base

import androidx.compose.runtime.Composable
import app.ui.compose.TopBar
import com.dorravex.model.config.SubscriptionManagementTheme

class ThemedButtonContent(
    private val owner: SubscriptionManagementFragment,
    private val theme: SubscriptionManagementTheme?,
) {

    @Composable
    operator fun invoke() {
        // The theme may be null; a null navigation bar is then passed to TopBar unchanged.
        val navigationBar = theme?.navigationBar

        TopBar(
            navigationBar = navigationBar,
            buttonLinker = owner.buttonLinker,
            customContent = { SubscriptionTopBarContent(theme) },
        )
    }
}
