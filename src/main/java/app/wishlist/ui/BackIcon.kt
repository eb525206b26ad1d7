/*
 * Draws the left-chevron drawable as an icon tinted with an ARGB colour integer.
 */
package app.wishlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import co.tapcart.app.storefront.R

@Composable
fun BackIcon(tintColor: Int) {
	// A null description leaves the icon unlabelled for accessibility.
	Icon(painterResource(R.drawable.ic_chevron_left), null, tint = Color(tintColor))
}
