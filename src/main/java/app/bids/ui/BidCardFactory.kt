/*
 * Builds the Android view for one bid card by asking ProductCardFactory for a card with a style,
 * the cell options and the theme's product cell overrides. BidsList passes it as the AndroidView
 * factory, and CardBindAction binds the data later.
 */
package app.bids.ui

import android.content.Context
import android.view.View
import config.ScreenConfigKey
import app.cards.ui.ProductCardFactory
import app.storeinfo.ProductCellOptions
import app.bids2.AlnoFenTheme

/**
 * Creates the inner card.
 */
internal class BidCardFactory(
    private val cardProvider: ProductCardFactory,
    private val cardStyle: ScreenConfigKey?,
    private val cardOptions: ProductCellOptions,
    private val cardState: AlnoFenTheme,
) : (Context) -> View {

    /**
     * A null cardStyle falls back to the first ScreenConfigKey entry, and only the view wrapped by
     * the created card is returned.
     */
    override fun invoke(context: Context): View =
        cardProvider.createCardView(
            context,
            2,
            // Without a matching style, use the first one.
            (cardStyle ?: ScreenConfigKey.values().first()).style,
            cardOptions,
            cardState.productCell?.overrides,
        ).view
}
