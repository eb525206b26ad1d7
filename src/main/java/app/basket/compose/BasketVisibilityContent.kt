/*
 * Chooses what the animated basket area shows from the basket store. It shows a centred empty
 * state with the store's error message, a scrollable column with the basket header over its
 * products, or the header alone filling the space. An error takes precedence over a loaded basket.
 * When the store is null or holds neither, nothing is drawn.
 */
package app.basket.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.venn.core.BasketStore
import app.checkout.CheckoutState
import co.tapcart.app.id_QaPyGxehK5.R
import components.BasketHeader
import components.EmptyState
import app.basket.theme.BasketTheme

/**
 * Content of the animated basket area: an error state, the basket followed by its
 * product list, or the basket header alone.
 */
private object BasketVisibilityContent {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        basketStore: BasketStore?,
        basketModel: CheckoutState,
        theme: BasketTheme,
        cellFactory: ProductCardFactory,
        clickListener: CardInteractionListener,
    ) {
        val errorMessage = basketStore?.errorMessage
        val basket = basketStore?.basket
        if (errorMessage != null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                EmptyState(
                    title = stringResource(R.string.empty_basket),
                    message = errorMessage,
                )
            }
        } else if (basket != null) {
            // The list appears only when recommendations are on and the ready state has items.
            // Because && stops early, basketModel is cast to CheckoutState.Ready only when
            // showsRecommendations is true, and any other state then throws.
            if (basket.showsRecommendations && (basketModel as CheckoutState.Ready).items.isNotEmpty()) {
                // Scrolling lets the header and a long list exceed the screen height, and the
                // position is remembered across recompositions.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // Falls back to the default text when the basket has no own message
                    val title = basket.emptyContent?.message ?: stringResource(R.string.empty_basket)
                    BasketHeader(Modifier, basket, title, theme)
                    BasketItemsList(
                        items = (basketModel as CheckoutState.Ready).items,
                        cellFactory = cellFactory,
                        clickListener = clickListener,
                    )
                }
            } else {
                // Uses the same title fallback as the list branch, but the header fills the area
                // since nothing follows it.
                val title = basket.emptyContent?.message ?: stringResource(R.string.empty_basket)
                BasketHeader(Modifier.fillMaxSize(), basket, title, theme)
            }
        }
    }

}
