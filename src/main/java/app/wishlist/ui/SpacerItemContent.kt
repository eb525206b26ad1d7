/*
 * Emits a horizontal gap of the given width in dp, used at the row's edges.
 */
package app.wishlist.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SpacerItemContent(
    spacerSize: Int,
) {
    Spacer(Modifier.width(spacerSize.dp))
}
