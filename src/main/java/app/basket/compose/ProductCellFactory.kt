package app.basket.compose

import android.content.Context
import android.widget.LinearLayout
import android.view.View
import app.cards.ui.CardSize
import app.cards.ui.ProductCardFactory
import app.model.ProductCellConfig
import app.storeinfo.ProductCellOptions
import com.dorravex.ui.product.card.legacy.ProductCellView
import config.AppConfig
import layouts.ProductCellLayout
import app.product3.ProductState
import units.dpToPx

/**
 * Creates the view of a product cell in the product row.
 */
internal object ProductCellFactory {
    /**
     * Creates the legacy product cell when the config asks for it, else a card from the factory
     * using the layout configured for "productGridCell".
     */
    operator fun invoke(
        item: ProductState,
        config: AppConfig,
        cellFactory: ProductCardFactory,
        context: Context,
        defaultStyle: ProductCellOptions,
    ): View =
        if (config.useLegacyCells) {
            // catalogProduct must be non-null on this path, or the !! throws.
            ProductCellView(context, false).apply {
                bindProduct(item.catalogProduct!!, ProductCellConfig())
                // The width is 180 dp, matching the FixedWidth(180) card on the other path. There
                // are 4 dp margins above and below and 2 dp at each side.
                layoutParams = LinearLayout.LayoutParams(dpToPx(180), LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = dpToPx(4)
                    setMarginStart(dpToPx(2))
                    setMarginEnd(dpToPx(2))
                    bottomMargin = dpToPx(4)
                }
            }
        } else {
            // An unknown or missing "productGridCell" value falls back to the first declared
            // layout.
            val layout = ProductCellLayout.values().firstOrNull {
                it.key == config.storeInfo.screenConfigurations["productGridCell"]
            } ?: ProductCellLayout.values().first()
            // Only the created view is returned to the caller.
            cellFactory.createCardView(
                context, 1, layout, defaultStyle,
                cardSize = CardSize.FixedWidth(180),
            ).view
        }

}
