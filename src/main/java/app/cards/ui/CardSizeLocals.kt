/*
 * Carries the current CardSize down the composition; readers with no provider above them get
 * CardSizeFill.
 */
package app.cards.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val cardSizeLocal: ProvidableCompositionLocal<CardSize> =
    staticCompositionLocalOf {
        CardSize.CardSizeFill
    }
