/*
 * Holds one shared composable whose body is empty, drawing nothing.
 */
package app.cart.ui

import androidx.compose.runtime.Composable

object EmptyStateSingletons {
    val emptyState = @Composable {
    }
}
