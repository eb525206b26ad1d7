/*
 * Exposes the padded screen-content lambda through an object property getter.
 */
package app.calendar

import androidx.compose.runtime.Composable

internal object IconComposables {
  internal val iconContent: @Composable (i0.g1_2) -> Unit
    get() = IconContentLambda
}
