/*
 * Keeps a shared composable lambda that draws the left chevron drawable as an icon with no content
 * description.
 */
package account.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import co.tapcart.app.id_QaPyGxehK5.R

object ChevronIconHolder {
    val ChevronBackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = null
        )
    }
}
