/*
 * Defines a composable receiver lambda that draws nothing when invoked.
 */
package app.calendar

import androidx.compose.runtime.Composable

internal val EmptyContentLambda: @Composable i0.m.() -> Unit = {}
