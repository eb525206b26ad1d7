package app.wishlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.venn.core.VennConfig
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.productgrid.ProductGrid
import app.product3.ProductState
import app.storeinfo.productCellOptions
import app.ui.util.parseColor
import app.wishlist3.WishlistTheme
import app.wishlist4.WishlistState
import app.crypto.ThemeVariant
import com.dorravex.presentation.wishlist.WishlistViewModel
import config.ScreenConfigKey

/** Whether the wishlist shows as a list: the store configures its list cell ("wishlistListCell"). */
private fun VennConfig.isWishlistList(): Boolean = info.screenConfigurations["wishlistListCell"] != null

/**
 * The saved products as cards on the list theme's background and padding, the upsell row below
 * them; the cards report to the view model.
 */
@Composable
fun WishlistContent(
	wishlistViewModel: WishlistViewModel,
	vennConfig: VennConfig,
	productCardProvider: ProductCardFactory,
	wishlistTheme: WishlistTheme,
	state: WishlistState.Ready,
	productCardOrientation: Int,
	spanCount: Int = 1,
	interactionListener: CardInteractionListener,
) {
	val modifier = Modifier.fillMaxSize()
	val orientation = Orientation.Vertical
	// The first cell style whose key equals the configured wishlist cell wins; falls back to the
	// first style when nothing matched.
	val wishlistLayout = ScreenConfigKey.entries.firstOrNull { it.key == vennConfig.info.screenConfigurations["wishlistListCell"] }
		?: ScreenConfigKey.entries.first()
	val cardStyle = productCellOptions(vennConfig, productCardOrientation)
	val items: List<ProductState> = state.items
	val listTheme = wishlistTheme.list
	val padding = listTheme.padding
	Column(
		modifier
			.background(listTheme.backgroundColor?.let { Color(parseColor(it)) } ?: Color.Transparent)
			.verticalScroll(rememberScrollState())
			.padding(start = (padding?.left ?: 0).dp, top = (padding?.top ?: 0).dp, end = (padding?.right ?: 0).dp, bottom = (padding?.bottom ?: 0).dp),
	) {
		ProductGrid(
			orientation = orientation,
			rows = productCardOrientation,
			cellOptions = cardStyle,
			columnCount = spanCount,
			products = items,
			cellType = wishlistLayout,
			productCardProvider = productCardProvider,
			listener = wishlistViewModel,
			vennConfig = vennConfig,
			itemSpacing = listTheme.itemSpacing,
		)
		WishlistUpsellContent(state, productCardProvider, interactionListener)
	}
}

@Composable
fun WishlistScreen(
	wishlistViewModel: WishlistViewModel,
	selectedStyle: ThemeVariant,
	vennConfig: VennConfig,
	productCardProvider: ProductCardFactory,
	wishlistTheme: WishlistTheme,
	state: WishlistState.Ready,
	interactionListener: CardInteractionListener,
) {
	// Ordinals not set in switchMap read 0 and take the else branch. Both branches render the same
	// content.
	when (WishlistStyleSwitchMap.switchMap[selectedStyle.ordinal]) {
		1 -> {
			// List mode gives card orientation 2 with one column; otherwise orientation 1 with two
			// columns.
			WishlistContent(
				wishlistViewModel,
				vennConfig,
				productCardProvider,
				wishlistTheme,
				state,
				if (!vennConfig.isWishlistList()) 1 else 2,
				if (vennConfig.isWishlistList()) 1 else 2,
				interactionListener,
			)
		}
		else -> {
			WishlistContent(
				wishlistViewModel,
				vennConfig,
				productCardProvider,
				wishlistTheme,
				state,
				if (!vennConfig.isWishlistList()) 1 else 2,
				if (vennConfig.isWishlistList()) 1 else 2,
				interactionListener,
			)
		}
	}
}

// Maps ThemeVariant ordinals to the branches of WishlistScreen
class WishlistStyleSwitchMap {

	companion object {

		@JvmField
		val switchMap: IntArray

		init {
			// Sized from ThemeVariant, so every ordinal indexes within range.
			switchMap = IntArray(ThemeVariant.values().size)
			// Only HYPATIA maps to branch 1; every other entry stays 0.
			switchMap[ThemeVariant.HYPATIA.ordinal] = 1
		}
	}
}
