package app.wishlist.ui

import app.wishlist4.WishlistState
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import androidx.compose.runtime.Composer

class WishlistContentLambda(
	val state: WishlistState.Ready,
	val productCardProvider: ProductCardFactory,
	val interactionListener: CardInteractionListener,
	val changedBits: Int
) : Function2<Composer, Int, Unit> {

	override fun invoke(composer: Composer, changed: Int) {
		// Reuses the previous output when no argument changed and the composer allows skipping.
		if ((changed and 11) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// An empty upsell list emits nothing at all.
			if (state.upsell.isNotEmpty()) {
				BasketUpsell(
					null,
					state.upsell,
					productCardProvider,
					interactionListener,
					composer,
					changedBits and 896 or 4672,
					1
				)
			}
		}
	}
}
