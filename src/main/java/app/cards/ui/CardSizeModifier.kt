/*
 * Turns the screen orientation and a CardSize option into sizing constraints added to the caller's
 * Modifier. Layout reads the composition's configuration, so it must be called from inside a
 * composable.
 */
package app.cards.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import app.cards.ui.CardSize.*

/**
 * Modifier that applies card-specific sizing based on the orientation.
 *
 * In the portrait orientation the size follows [cardOptions]; otherwise the
 * card uses a fixed size of 100 x 220.
 */
class CardSizeModifier(
    private val orientation: Int,
    private val cardOptions: CardSize,
) {

    @Composable
    fun Layout(
        topModifier: Modifier
    ): Modifier {
        var modifier = topModifier
        // Any orientation other than portrait, including landscape and undefined, takes the
        // fixed-size branch below.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The scaled-by-column-count and fill options return the modifier unchanged, so no
            // size constraint is added here for them.
            modifier = when (cardOptions) {
                is CardSizeAuto -> {
                    val screenWidth = LocalConfiguration.current.screenWidthDp
                    // The card width is the screen width in dp minus 50, so a 411 dp wide screen
                    // gives a 361 dp card.
                    modifier.width((screenWidth - 50).dp)
                }
                is CardSizeScaledByColumnCount -> modifier
                is CardSizeFixedWidth -> modifier
                    .width(cardOptions.width.dp)
                    .fillMaxHeight()
                is CardSizeFixedSize -> modifier.sizeIn(maxWidth = cardOptions.width, maxHeight = cardOptions.height)
                is CardSizeFill -> modifier
            }
        } else {
            modifier = modifier.size(100.dp, 220.dp)
        }
        return modifier
    }
}
