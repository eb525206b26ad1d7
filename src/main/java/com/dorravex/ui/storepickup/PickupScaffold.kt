/*
 * Makes the given icon provider the value of ResourceLocal for every composable inside content.
 */
package com.dorravex.ui.storepickup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.dropdown.LocalWishlistIcons as ResourceLocal
import app.dropdown.VennIconProvider as ResourceProvider

@Composable
fun PickupScaffold(resourceProvider: ResourceProvider, content: @Composable () -> Unit) {
    // A nested provider further down can still override this value for its own subtree.
    CompositionLocalProvider(ResourceLocal provides resourceProvider) {
        content()
    }
}
