/*
 * Exposes the shared no-op composable body through an object getter.
 */
package app.calendar

import androidx.compose.runtime.Composable

internal object EmptyComposables {
  internal val emptyContent: @Composable i0.m.() -> Unit
    get() = EmptyContentLambda
}
