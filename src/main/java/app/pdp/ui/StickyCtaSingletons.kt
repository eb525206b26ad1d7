/*
 * Holds shared composable lambdas for a top bar: a dark-gray back chevron and a flexible spacer.
 */
package app.pdp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R

object StickyCtaSingletons {
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = null,
            tint = Color.DarkGray
        )
    }
    /**
     * Weight 1f makes the spacer take all free row width, pushing later items to the end.
     */
    val topBarSpacer: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.weight(1f))
    }
}
