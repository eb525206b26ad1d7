/*
 * Top bar themed by the theme's navigationBar, with buttons linked to the host's basketStore and a
 * BidsTopBarTitle title.
 */
package app.bids.ui

import androidx.compose.runtime.Composable
import app.bids2.AlnoFenTheme
import app.dropdown.TopBar

@Composable
fun BidsTopBar(
    cardState: AlnoFenTheme,
    host: AlnoFenFragment,
) {
    TopBar(
        theme = cardState.navigationBar,
        buttonLinker = host.basketStore,
    ) {
        BidsTopBarTitle(cardState = cardState)
    }
}
