/*
 * Holds shared no-op composables for places that require a content slot lambda but should render
 * nothing.
 */
package app.dropdown

import androidx.compose.runtime.Composable

// Empty composable content slots.
val bareContent: @Composable () -> Unit = { }

val scaffoldContent: @Composable () -> Unit = { }

val contentSlot: @Composable () -> Unit = { }

val previewSlot: @Composable () -> Unit = { }

val dividerSlot: @Composable () -> Unit = { }
