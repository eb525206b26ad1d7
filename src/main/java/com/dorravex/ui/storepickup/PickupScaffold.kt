package com.dorravex.ui.storepickup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import design.ResourceLocal
import design.ResourceProvider

@Composable
fun PickupScaffold(resourceProvider: ResourceProvider, content: @Composable () -> Unit) {
    // Everything composed inside content can read resourceProvider through ResourceLocal.
    CompositionLocalProvider(ResourceLocal provides resourceProvider) {
        content()
    }
}
