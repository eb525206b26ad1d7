/*
 * Draws a full-width column with 24 dp side padding that holds a close icon button. Tapping the
 * button passes the product to the card listener through BasketItemAction.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.product3.ProductState

/**
 * A column holding a button that passes the product to the card listener.
 */
private object ProductListContent {
    @Composable
    operator fun invoke(
        product: ProductState,
        clickListener: CardInteractionListener
    ) {
        // wrapContentHeight keeps the column only as tall as the button, and the button is centred
        // horizontally.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // BasketItemAction reports the tap as card event 0 with this product. No local state
            // changes, so the listener alone decides what the tap does.
            IconButton(
                onClick = { BasketItemAction(product, clickListener) },
                modifier = Modifier.padding(2.dp)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }

}
