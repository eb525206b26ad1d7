/*
 * Shows the state's upsell products through BasketUpsell, handing it the card factory and
 * interaction listener.
 */
package app.wishlist.ui

import androidx.compose.runtime.Composable
import app.wishlist4.WishlistState
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory

/** The upsell row under the saved products. */
@Composable
fun WishlistUpsellContent(
	state: WishlistState.Ready,
	productCardProvider: ProductCardFactory,
	interactionListener: CardInteractionListener,
) {
	// An empty upsell list emits nothing, so no row or space appears below the products.
	if (state.upsell.isNotEmpty()) {
		BasketUpsell(
			products = state.upsell,
			productCardProvider = productCardProvider,
			interactionListener = interactionListener,
		)
	}
}
