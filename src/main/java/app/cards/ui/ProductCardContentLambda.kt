/*
 * Composes a PlainProductCard for one bound product. The factory resolves the cell override and
 * layout style from the view's Venn config, the grid's column and row counts and the product cell
 * theme. localCardEnabled builds the card modifier from that override, a TapActionHandler made
 * from the drop-store config, listener, state and factory, the card size and the column count.
 */
package app.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.ProductCellConfig
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import plaincard.PlainProductCard
import app.product3.ProductState

internal class ProductCardContentLambda(
    private val modifier: Modifier,
    private val config: ProductCardFactory,
    private val cardView: ProductCardView,
    private val columnCount: Int,
    private val rowCount: Int,
    private val product: ProductCellTheme,
    private val cardSize: CardSize,
    private val styleSet: ProductCellOptions,
    private val dropStoreRequest: ProductCellConfig?,
) {

    @Composable
    operator fun invoke(
        state: ProductState,
        listener: CardInteractionListener,
    ) {
        // vennConfig is lateinit on the view, so it must be set before this composes or the read
        // throws.
        val vennConfig = cardView.vennConfig
        val modifiers =
            this.modifier.localCardEnabled(
                config.resolveCellOverride(vennConfig, columnCount, rowCount, product),
                TapActionHandler(dropStoreRequest, listener, state, config),
                cardSize,
                columnCount,
            )
        val pickState = config.resolveLayoutStyle(cardView.vennConfig, columnCount)
        // The card's pickState receives the product state, while the local named pickState is
        // passed as layout.
        PlainProductCard(
            modifier = modifiers,
            pickState = state,
            listener = listener,
            layout = pickState,
            options = styleSet,
            cellOverride = config.resolveCellOverride(cardView.vennConfig, columnCount, rowCount, product),
        )
    }
}
