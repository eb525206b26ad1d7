package app.bids.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import app.bids.AlnoFenState
import app.bids2.AlnoFenTheme

// Expose the screen's theme and kind to the bids content.
@Composable
fun BidsProviders(
    cardState: AlnoFenTheme,
    screen: ThemeVariant,
    host: AlnoFenFragment,
    bidsState: State<AlnoFenState>,
    padding: PaddingValues,
) {
    // BidsList reads LocalAlnoFenTheme. Without this provider it would get an empty default theme
    // rather than the resolved one.
    CompositionLocalProvider(
        LocalAlnoFenTheme provides cardState,
        LocalScreenKind provides screen,
    ) {
        BidsContent(
            padding = padding,
            host = host,
            bidsState = bidsState,
        )
    }
}
