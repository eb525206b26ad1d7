/*
 * Holds every argument of one WishlistContent call and replays that call on invoke. The replayed
 * call gets the Composer it is given and the stored bit masks.
 */
package app.wishlist.ui

import com.dorravex.presentation.wishlist.WishlistViewModel
import app.venn.core.VennConfig
import app.cards.ui.ProductCardFactory
import app.wishlist3.WishlistTheme
import app.wishlist4.WishlistState
import app.cards.ui.CardInteractionListener
import androidx.compose.runtime.Composer

class WishlistScreenLambda(
	val wishlistViewModel: WishlistViewModel,
	val vennConfig: VennConfig,
	val productCardProvider: ProductCardFactory,
	val wishlistTheme: WishlistTheme,
	val state: WishlistState.Ready,
	val productCardOrientation: Int,
	val spanCount: Int,
	val interactionListener: CardInteractionListener,
	val changedBits: Int,
	val defaultBits: Int
) : Function2<Composer, Int, Unit> {

	override fun invoke(composer: Composer, changed: Int) {
		// The incoming changed value is ignored; the stored changedBits is sent with its lowest
		// bit forced on, so 4 becomes 5.
		WishlistContent(
			wishlistViewModel,
			vennConfig,
			productCardProvider,
			wishlistTheme,
			state,
			productCardOrientation,
			spanCount,
			interactionListener,
			composer,
			changedBits or 1,
			defaultBits
		)
	}
}
