/*
 * Lazy list item that renders the whole product list of a ready checkout state by passing it to
 * BasketItemsList at full width.
 */
package app.basket.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.checkout.CheckoutState

/**
 * A list item showing the products of a ready basket.
 */
private object BasketItemContent {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        basketItem: CheckoutState.Ready,
        cellFactory: ProductCardFactory,
        clickListener: CardInteractionListener
    ) {
        // The lazy item scope is not used, and fillMaxWidth(1f) makes the list span the full width
        // the item offers.
        BasketItemsList(Modifier.fillMaxWidth(1f), basketItem, cellFactory, clickListener)
    }

}
