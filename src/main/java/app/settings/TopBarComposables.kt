/*
 * Holds a reusable composable that draws the left-chevron drawable as a white-tinted icon. It has
 * no content description, so accessibility services get no label for it.
 */
package app.settings

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import co.tapcart.app.id_QaPyGxehK5.R

object TopBarComposables {
    val topBarContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
