/*
 * Holds no-op RowScope lambdas for the top and bottom bar row slots.
 */
package app.dropdown

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content slots.
val topBarContent: @Composable RowScope.() -> Unit = {}

val bottomBarContent: @Composable RowScope.() -> Unit = {}
