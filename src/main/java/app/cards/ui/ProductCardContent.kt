package app.cards.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import plp.ProductCellTheme
import app.model.ProductCellConfig
import app.product3.ProductState
import app.productcard2.ProductCardComponents
import app.storeinfo.ProductCellOptions

/**
 * Card body built per item. The four lambda arguments are the card's state, its listener, the
 * composer and the caller's changed flags.
 */
class ProductCardContent(
    @JvmField val modifier: Modifier,
    @JvmField val factory: ProductCardFactory,
    @JvmField val view: ProductCardView,
    @JvmField val position: Int,
    @JvmField val itemCount: Int,
    @JvmField val theme: ProductCellTheme,
    @JvmField val cardSize: CardSize,
    @JvmField val options: ProductCellOptions,
    @JvmField val cellConfig: ProductCellConfig?
) : Lambda<Unit>(4), Function4<ProductState, CardInteractionListener, Composer, Int, Unit> {

    override fun invoke(state: ProductState, listener: CardInteractionListener, composer: Composer, changed: Int) {
        // resolveCellOverride runs here and again in the ProductCard call below with identical
        // arguments. Taps go through CellTouchAction.
        val cardModifier = cardModifier(modifier, factory.resolveCellOverride(view.vennConfig, position, itemCount, theme), CellTouchAction(cellConfig, listener, state, factory), cardSize, position)
        val resolveLayoutStyle = factory.resolveLayoutStyle(view.vennConfig, position)
        // Forwards the listener's changed bits and marks the other arguments as stable.
        ProductCardComponents.ProductCard(cardModifier, state, listener, resolveLayoutStyle, options, factory.resolveCellOverride(view.vennConfig, position, itemCount, theme), view.vennConfig.storeInfo().isDropStore, composer, changed shl 3 and 0x380 or 0x48040, 0)
    }
}
