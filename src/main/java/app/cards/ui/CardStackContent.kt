/*
 * Renders one stacked card through BackoutCardContent, wrapped in a cell modifier that handles
 * clicks. Layout asks cardHelper for the cell theme and the layout style from config.vennConfig
 * and the pixel size. It hands the listener down so the content can report its own events.
 */
package app.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.basket.actions.EventTracker
import app.model.ProductCellConfig
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme

class CardStackContent(
    private val modifier: Modifier,
    private val cardHelper: ProductCardFactory,
    private val config: ProductCardView,
    private val widthPx: Int,
    private val heightPx: Int,
    private val layoutSpec: ProductCellTheme,
    private val cardOptions: CardSize,
    private val pagerState: ProductCellOptions,
    private val cardData: ProductCellConfig?,
) {

    @Composable
    fun Layout(
        state: ProductState,
        listener: CardInteractionListener
    ) {
        // On click, the analytics event fires only if cardData exists and its event name is
        // non-blank. onCardSettled is reported with the bound state either way.
        val stackCellModifier = modifier.composedCellModifier(
            productCellTheme = cardHelper.resolveCellOverride(config.vennConfig, widthPx, heightPx, layoutSpec),
            cardOptions = cardOptions,
            orientation = LocalConfiguration.current.orientation,
            onClick = {
                cardData?.analyticsEventOnClicked?.let { name ->
                    if (name.isNotBlank()) EventTracker.trackEvent(cardHelper.analyticsContext, name)
                }
                listener.onCardSettled(state)
            }
        )
        // resolveCellOverride runs again here with the same arguments used for the modifier above,
        // so both get identical inputs.
        BackoutCardContent(
            topModifier = stackCellModifier,
            state = state,
            eventCallback = listener,
            style = cardHelper.resolveLayoutStyle(config.vennConfig, widthPx),
            carouselOptions = pagerState,
            productCellTheme = cardHelper.resolveCellOverride(config.vennConfig, widthPx, heightPx, layoutSpec),
            availableStylesInsideDropStore = config.vennConfig.info.isDropStore
        )
    }
}
