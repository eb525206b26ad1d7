/*
 * Draws one product as a grid card. invoke builds the card's modifier from the cell override, a
 * tap handler and the card size, then resolves the layout style. It passes these to
 * GridCardComponents.GridProductCard, together with the drop-store flag and cell style taken from
 * view.vennConfig.
 */
package app.cards.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import gridcard.GridCardComponents
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import plp.ProductCellTheme
import app.model.ProductCellConfig
import app.product3.ProductState
import app.storeinfo.ProductCellOptions

class GridProductCardContent(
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

    /**
     * The changed argument reaches the card as changed shl 3 and 0x380, which moves bits 4 to 6
     * into bits 7 to 9; for changed 0x30 that gives 0x180, and 0x10481C0 after the or.
     */
    override fun invoke(state: ProductState, listener: CardInteractionListener, composer: Composer, changed: Int) {
        // A new TapActionHandler is made on every invoke. The override used here comes from its
        // own resolveCellOverride call, with the same arguments as the one handed to the card.
        val cardModifier = cardModifier(modifier, factory.resolveCellOverride(view.vennConfig, position, itemCount, theme), TapActionHandler(cellConfig, listener, state, factory), cardSize, position)
        val resolveLayoutStyle = factory.resolveLayoutStyle(view.vennConfig, position)
        // Forwards the listener's changed bits and marks the other arguments as stable.
        GridCardComponents.GridProductCard(cardModifier, state, listener, resolveLayoutStyle, options, factory.resolveCellOverride(view.vennConfig, position, itemCount, theme), view.vennConfig.storeInfo().isDropStore, view.vennConfig.theme().cellStyle, composer, changed shl 3 and 0x380 or 0x1048040, 0)
    }
}
