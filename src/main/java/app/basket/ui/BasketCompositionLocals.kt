package app.basket.ui

import androidx.compose.runtime.compositionLocalOf
import app.model.Customer

/**
 * With no provider above it, this reads null. BasketFragment provides the signed-in customer
 * (stored as the payment method).
 */
val LocalResourceProvider =
    compositionLocalOf<Customer?> {
        null
    }
