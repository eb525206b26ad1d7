package app.bids.ui

import androidx.compose.runtime.Composable
import app.bids2.AlnoFenTheme
import uikit.AppTopBar

@Composable
fun BidsTopBar(
    cardState: AlnoFenTheme,
    host: AlnoFenFragment,
) {
    // The bar and its title share the same theme object.
    AppTopBar(
        navigationBar = cardState.navigationBar,
        buttonLinker = host.tracker,
    ) {
        BidsTopBarTitle(cardState = cardState)
    }
}
