package app.basket.ui

import androidx.compose.runtime.compositionLocalOf

/**
 * With no provider above it, this reads null. BasketFragment provides the saved payment method.
 */
val LocalResourceProvider =
    compositionLocalOf<Any?> {
        null
    }
