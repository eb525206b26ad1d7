/*
 * Builds the Android view for a basket list cell: it picks a product cell layout from the store's
 * screen configuration and asks the card factory for a card in that layout and the basket cell
 * style.
 */
package app.basket.compose

import android.content.Context
import android.view.View
import app.cards.ui.ProductCardFactory
import config.AppConfig
import layouts.ProductCellLayout

/**
 * Creates the card view of a basket cell using the layout configured for "basketListCell".
 */
internal object BasketCellFactory {
    operator fun invoke(
        config: AppConfig,
        cellFactory: ProductCardFactory,
        context: Context
    ): View {
        // When no layout key equals the configured "basketListCell" value, or that entry is
        // absent, the first layout constant is used.
        val layout = ProductCellLayout.values().firstOrNull {
            it.key == config.storeInfo.screenConfigurations["basketListCell"]
        } ?: ProductCellLayout.values().first()
        return cellFactory.createCardView(
            context,
            2,
            layout,
            config.theme.basketStyle.productCell
        ).view
    }
}
