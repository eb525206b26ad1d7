package app.bids.ui

import androidx.compose.runtime.staticCompositionLocalOf
import app.bids2.AlnoFenTheme

/**
 * Static local. Readers outside BidsProviders get an empty AlnoFenTheme.
 */
val LocalAlnoFenTheme = staticCompositionLocalOf { AlnoFenTheme() }

/**
 * The bids screen's theme variant, as BidsScreen resolved it from the config.
 */
val LocalScreenKind = staticCompositionLocalOf { ThemeVariant.Hypatia }
