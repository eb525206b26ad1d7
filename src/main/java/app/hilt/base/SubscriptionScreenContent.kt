/*
 * Lays out the screen as a Scaffold: a themed top bar and a body that receives the scaffold
 * padding, both given the fragment and theme.
 */
package app.hilt.base

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

// Scaffold of the subscription management screen, styled by its theme
class SubscriptionScreenContent(val fragment: SubscriptionManagementFragment) {
    @Composable
    operator fun invoke() {
        val theme = fragment.vennConfig.theme2.subscriptionManagementTheme
        Scaffold(
            topBar = { ThemedButtonContent(fragment, theme)() },
            content = { padding -> SubscriptionStateContent(fragment, theme)(padding) },
        )
    }
}
