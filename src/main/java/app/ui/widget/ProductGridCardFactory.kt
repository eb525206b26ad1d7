/*
 * Builds a ProductListAdapter for a recommendations grid from a card factory and an interaction
 * listener. The cell style comes from the per-theme cell config when it sets one, and otherwise
 * from the screen-wide "productGridCell" configuration. The cell width depends on fullWidth.
 */
package app.ui.widget

import android.view.ViewGroup
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.productgrid.ProductListAdapter
import app.storeinfo.ProductCellOptions
import app.style.ProductCellStyle
import app.util.DimensionUtils
import plp.ProductListThemeProductCell

internal class ProductGridCardFactory(
    private val cardConfig: ProductListThemeProductCell?,
    private val configProvider: ProductRecommendationsView,
    private val fullWidth: Boolean
) : (
    ProductCardFactory,
    CardInteractionListener
) -> ProductListAdapter {
    override fun invoke(
        cardProvider: ProductCardFactory,
        listener: CardInteractionListener
    ): ProductListAdapter {
        val style = cardConfig?.style
        // Unknown or missing styles fall back to the first cell style
        val cardStyle = if (style != null) {
            ProductCellStyle.values().firstOrNull { it.value == style } ?: ProductCellStyle.values().first()
        } else {
            // Only reached when cardConfig or its style is null, so the screen-wide key is looked
            // up instead.
            val vennConfig = configProvider.vennConfig
            ProductCellStyle.values().firstOrNull {
                it.value == vennConfig.info.screenConfigurations["productGridCell"]
            } ?: ProductCellStyle.values().first()
        }
        val options = ProductCellOptions.fromConfig(configProvider.vennConfig, 1)
        // Height always fills the parent; width also fills it for full-width grids, otherwise it
        // is fixed at 180 dp converted to pixels.
        val layoutParams = ViewGroup.LayoutParams(
            if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT
            else DimensionUtils.dpToPx(180),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ProductListAdapter(cardProvider, 1, listener, cardStyle, layoutParams, options)
    }
}
