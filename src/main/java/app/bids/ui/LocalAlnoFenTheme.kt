package app.bids.ui

import androidx.compose.runtime.staticCompositionLocalOf
import app.bids2.AlnoFenTheme

/**
 * Static local. Readers outside BidsProviders get an empty AlnoFenTheme.
 */
val LocalAlnoFenTheme = staticCompositionLocalOf { AlnoFenTheme() }
