package app.wishlist.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.venn.core.VennConfig
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.layout.WishlistLayouts
import app.product.card.ProductCardFactoryKt
import app.product3.ProductState
import app.wishlist3.WishlistTheme
import app.wishlist4.WishlistState
import app.crypto.ThemeVariant
import com.dorravex.presentation.wishlist.WishlistViewModel

fun WishlistContent(
	wishlistViewModel: WishlistViewModel,
	vennConfig: VennConfig,
	productCardProvider: ProductCardFactory,
	wishlistTheme: WishlistTheme,
	state: WishlistState.Ready,
	productCardOrientation: Int,
	spanCount: Int,
	interactionListener: CardInteractionListener,
	composer: Composer,
	changed: Int,
	defaultBits: Int
) {
	// The group key must stay fixed; it is closed by the endRestartGroup at the end.
	val restartComposer = composer.startRestartGroup(-234977252)
	var columns = spanCount
	// bit 6 of defaultBits: spanCount was left out by the caller
	if ((defaultBits and 64) != 0) {
		columns = 1
	}
	val modifier = Modifier.fillMaxSize()
	val orientation = Orientation.Vertical
	var matchedLayout = 0
	// The first layout whose configuration name equals the configured wishlist name wins; 0 means
	// no match.
	for (layout in WishlistLayouts.values()) {
		if (WishlistLayouts.configurationName(layout) == vennConfig.getModules().findWishlistConfiguration()) {
			matchedLayout = layout
			break
		}
	}
	// Falls back to layout 1 when nothing matched.
	val wishlistLayout = if (matchedLayout == 0) 1 else matchedLayout
	val cardStyle = vennConfig.getTheme().components.productCard
	val items: List<ProductState> = state.items
	val listTheme = wishlistTheme.list
	ProductCardFactoryKt.build(
		modifier,
		orientation,
		productCardOrientation,
		cardStyle,
		null,
		columns,
		items,
		wishlistLayout,
		productCardProvider,
		wishlistViewModel,
		null,
		null,
		vennConfig,
		listTheme.backgroundColor,
		true,
		false,
		listTheme.padding,
		composableLambda(
			restartComposer,
			-1152257736,
			WishlistContentLambda(state, productCardProvider, interactionListener, changed)
		),
		restartComposer,
		0x40201036 or (changed shr 9 and 0x380) or (changed shr 3 and 0x70000) or 0x8000000 or (changed shl 18 and 0xe000000),
		14705152,
		35856
	)
	// The restart gets the resolved column count and the same defaultBits, so a defaulted
	// spanCount resolves to 1 again.
	restartComposer.endRestartGroup()?.updateScope(
		WishlistScreenLambda(
			wishlistViewModel,
			vennConfig,
			productCardProvider,
			wishlistTheme,
			state,
			productCardOrientation,
			columns,
			interactionListener,
			changed,
			defaultBits
		)
	)
}

fun WishlistScreen(
	wishlistViewModel: WishlistViewModel,
	selectedStyle: ThemeVariant,
	vennConfig: VennConfig,
	productCardProvider: ProductCardFactory,
	wishlistTheme: WishlistTheme,
	state: WishlistState.Ready,
	interactionListener: CardInteractionListener,
	composer: Composer,
	changed: Int
) {
	val restartComposer = composer.startRestartGroup(758893592)
	// Ordinals not set in switchMap read 0 and take the else branch. Both branches render the same
	// content but under distinct group keys, so a style change replaces the subtree.
	when (WishlistStyleSwitchMap.switchMap[selectedStyle.ordinal]) {
		1 -> {
			restartComposer.startReplaceableGroup(905840941)
			// List mode gives card orientation 2 with one column; otherwise orientation 1 with two
			// columns.
			WishlistContent(
				wishlistViewModel,
				vennConfig,
				productCardProvider,
				wishlistTheme,
				state,
				if (!vennConfig.getModules().isWishlistList()) 1 else 2,
				if (vennConfig.getModules().isWishlistList()) 1 else 2,
				interactionListener,
				restartComposer,
				changed shr 3 and 896 or 16814664,
				0
			)
			restartComposer.endReplaceableGroup()
		}
		else -> {
			restartComposer.startReplaceableGroup(905841524)
			WishlistContent(
				wishlistViewModel,
				vennConfig,
				productCardProvider,
				wishlistTheme,
				state,
				if (!vennConfig.getModules().isWishlistList()) 1 else 2,
				if (vennConfig.getModules().isWishlistList()) 1 else 2,
				interactionListener,
				restartComposer,
				changed shr 3 and 896 or 16814664,
				0
			)
			restartComposer.endReplaceableGroup()
		}
	}
	// Restarts WishlistScreen with the low changed bit set to force recomposition.
	restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
		WishlistScreen(
			wishlistViewModel,
			selectedStyle,
			vennConfig,
			productCardProvider,
			wishlistTheme,
			state,
			interactionListener,
			nextComposer,
			changed or 1
		)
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
			// Only ordinal 1 maps to branch 1; every other entry stays 0.
			switchMap[1] = 1
		}
	}
}
