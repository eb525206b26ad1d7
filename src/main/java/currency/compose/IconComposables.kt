/*
 * Holds a reusable composable that draws the shopping bag drawable as a decorative icon in its own
 * colors.
 */
package currency.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object IconComposables {
val iconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(co.tapcart.app.id_QaPyGxehK5.R.drawable.ic_shopping_bag),
        contentDescription = null,
        tint = Color.Unspecified)
}
}
