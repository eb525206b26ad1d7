/*
 * Composable that draws one product card. Its orientation comes from the layout style resolved for
 * its position, and taps go through a TapActionHandler. Its size comes from the cell override, the
 * card size and the screen orientation.
 */
package app.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import plp.ProductCellTheme
import app.model.ProductCellConfig
import app.product3.ProductState
import app.productcard2.ProductCard
import app.productcard2.ProductCardOrientation
import app.storeinfo.ProductCellOptions

class ProductCardContent(
    @JvmField val modifier: Modifier,
    @JvmField val factory: ProductCardFactory,
    @JvmField val view: ProductCardView,
    @JvmField val position: Int,
    @JvmField val itemCount: Int,
    @JvmField val theme: ProductCellTheme?,
    @JvmField val cardSize: CardSize,
    @JvmField val options: ProductCellOptions,
    @JvmField val cellConfig: ProductCellConfig?
) {

    /**
     * Reading LocalConfiguration.current ties this call to that composition local. When it
     * provides a new configuration, the orientation is read again and the modifier is rebuilt from
     * it.
     */
    @Composable
    operator fun invoke(state: ProductState, listener: CardInteractionListener) {
        // resolveCellOverride runs here and again in the ProductCard call below with identical
        // arguments. Taps go through TapActionHandler.
        val cardModifier = modifier.composedCellModifier(ProductCardFactory.resolveCellOverride(view.vennConfig, position, itemCount, theme), TapActionHandler(cellConfig, listener, state, factory), cardSize, LocalConfiguration.current.orientation)
        // Only style 1 gives HOMOGENEOUS. Style 2 and any other value give HETEROGENEOUS, so a
        // style of 0 is also drawn as a list row.
        val resolveLayoutStyle = ProductCardFactory.resolveLayoutStyle(view.vennConfig, position)
        // Style 1 lays the card out as a grid cell, 2 as a list row.
        ProductCard(cardModifier, state, listener, if (resolveLayoutStyle == 1) ProductCardOrientation.HOMOGENEOUS else ProductCardOrientation.HETEROGENEOUS, options, ProductCardFactory.resolveCellOverride(view.vennConfig, position, itemCount, theme), view.vennConfig.info.isDropStore)
    }
}
