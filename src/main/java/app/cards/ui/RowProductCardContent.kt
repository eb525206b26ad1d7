/*
 * Composes a RowProductCard for a bound product, following the same steps as the other card
 * contents. The cell override and layout style come from the factory, given the view's Venn config
 * and grid counts. localCardEnabled builds the modifier around a ProductCardDropAction tap
 * callback, the card size and the column count.
 */
package app.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.ProductCellConfig
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.ProductState
import rowcard.RowProductCard

internal class RowProductCardContent(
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
        val vennConfig = cardView.vennConfig
        val modifier =
            this.modifier.localCardEnabled(
                config.resolveCellOverride(vennConfig, columnCount, rowCount, product),
                ProductCardDropAction(dropStoreRequest, listener, state, config),
                cardSize,
                columnCount,
            )
        val pickState = config.resolveLayoutStyle(cardView.vennConfig, columnCount)
        // The card's pickState receives the product state, while the local pickState feeds layout;
        // showDropStore follows the Venn isDropStore flag.
        RowProductCard(
            modifier = modifier,
            pickState = state,
            listener = listener,
            layout = pickState,
            options = styleSet,
            cellOverride = config.resolveCellOverride(cardView.vennConfig, columnCount, rowCount, product),
            showDropStore = cardView.vennConfig.features.isDropStore,
        )
    }
}
