/*
 * Holds fixed composable bodies as single lambda instances kept in an object, so callers can reuse
 * one instance instead of creating a new one.
 */
package app.basket.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.dropdown.LoadingIndicator
import co.tapcart.app.id_QaPyGxehK5.R

object BasketUpsellComposableSingletons {
    /**
     * Loading indicator used as AnimatedVisibility content.
     */
    val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIndicator()
    }

    /**
     * Decorative icon scaled to fit its bounds; the null description keeps it out of accessibility
     * output.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_tabby),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }

    /**
     * weight(1f) needs the RowScope receiver and lets the image take the row's remaining width.
     */
    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.googlepay_button_content),
            contentDescription = null,
            modifier = Modifier.weight(1f),
        )
    }
}
