/*
 * Holds one shared composable that draws the shopping bag drawable with no content description and
 * a Color.Unspecified tint, keeping the drawable's colors.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import co.tapcart.app.id_QaPyGxehK5.R
import androidx.compose.ui.graphics.Color

object BagIconSingletons {
    val bagIcon = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_shopping_bag),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
