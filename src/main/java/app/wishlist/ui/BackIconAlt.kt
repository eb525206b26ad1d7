/*
 * Draws the same tinted left chevron as BackIcon from an ARGB colour integer.
 */
package app.wishlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import co.tapcart.app.storefront.R

@Composable
fun BackIconAlt(tintColor: Int) {
	// A null description leaves the icon unlabelled for accessibility.
	Icon(painterResource(R.drawable.ic_chevron_left), null, tint = Color(tintColor))
}
