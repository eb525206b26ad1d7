/*
 * Models the detail screen's states as a sealed hierarchy, so a when over PageState can be
 * exhaustive without an else branch. Ready bundles the product, the chosen variant, page modules
 * and two nested states, each either Hidden or Show with its data.
 */
package presentation.pdp

import com.dorravex.model.config.ModuleConfig
import product.Product
import app.product3.ProductState
import app.product3.ProductVariationState
import theme.LabelTheme as ButtonTheme

sealed class PageState {
	object Initial : PageState()
	object Empty : PageState()
	/** The story screen (StoryActivity): its product is loading, then loaded. */
	object Loading : PageState()
	data class Loaded(val story: ProductState) : PageState()
	/**
	 * Not itself a PageState; it only appears as a list element inside Ready.
	 */
	data class ModuleState(val moduleType: String, val moduleConfig: ModuleConfig)
	data class Ready(
		val product: ProductState,
		val selectedVariant: ProductVariationState?,
		val pageType: Int,
		val modules: List<ModuleState>,
		val outfitPickerState: OutfitPickerState,
		val stickyCtaState: StickyCtaState,
	) : PageState()
	
	sealed class StickyCtaState {
		object Hidden : StickyCtaState()
		data class Show(
			val buyNowTheme: ButtonTheme?,
			val addToBagTheme: ButtonTheme?,
			val addToWishlistEnabled: Boolean,
		) : StickyCtaState()
	}
	
	sealed class OutfitPickerState {
		object Hidden : OutfitPickerState()
		data class Show(val product: Product) : OutfitPickerState()
	}
}
