/*
 * Leaves an empty vertical gap whose height is the given number of dp.
 */
package app.wishlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height

@Composable
fun DividerItem(heightDp: Int) {
	// Spacer draws nothing; only its height takes up room.
	Spacer(Modifier.height(heightDp.dp))
}
