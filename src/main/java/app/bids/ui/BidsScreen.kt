package app.bids.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.bids.AlnoFenState
import app.bids2.AlnoFenTheme

/**
 * Render the bid list screen.
 */
@Composable
fun BidsScreen(
    host: AlnoFenFragment,
    bidsState: State<AlnoFenState>,
) {
    // Resolve the screen type.
    val screen =
        ThemeVariant
            .values()
            // Try config.
            .firstOrNull { it.themeName == host.vennConfig.info.screenConfigurations["alnoFen"] }
            // Fall back to the default screen.
            ?: ThemeVariant.Hypatia

    // An unknown config value resolves to Hypatia, so this looks up Hypatia's theme. A screen
    // without an entry gets an empty AlnoFenTheme.
    val cardState =
        host.vennConfig
            .analytics
            .alnoFen
            .themes[screen.themeName]
            // No theme configured for this screen.
            ?: AlnoFenTheme()

    // The top bar is passed the theme directly because it sits outside BidsProviders.
    Scaffold(
        topBar = {
            BidsTopBar(
                cardState = cardState,
                host = host,
            )
        },
    ) { padding ->
        BidsProviders(
            cardState = cardState,
            screen = screen,
            host = host,
            bidsState = bidsState,
            padding = padding,
        )
    }
}
