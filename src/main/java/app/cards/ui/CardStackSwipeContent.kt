/*
 * Shows a stacked card in its swipe form through BackoutCardSwipe, with the cell modifier
 * supplying theme, size and click behavior. Layout builds both from cardHelper and
 * config.vennConfig at the given pixel size, then passes the state and the listener to the swipe
 * content.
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

class CardStackSwipeContent(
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
        // Tracking needs a non-null cardData with a non-blank event name. Otherwise only
        // onCardSettled(state) runs on click.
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
        // The theme override is computed from widthPx, heightPx and layoutSpec, while the layout
        // style uses only widthPx.
        BackoutCardSwipe(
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
