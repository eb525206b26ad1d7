/*
 * Builds the product card View for a grid cell from a Context, through ProductCardFactory. It
 * picks the card style from the "productGridCell" screen configuration and requests a fixed-width
 * card of 180.
 */
package app.discover2

import android.content.Context
import android.view.View
import app.cards.ui.CardSize
import app.cards.ui.ProductCardFactory
import app.venn.core.VennConfig
import app.storeinfo.productCellOptions
import config.ScreenConfigKey as GridCellType

class GridCellViewFactory(
    private val vennConfig: VennConfig,
    private val gridLayout: ProductCardFactory
) : (Context) -> View {

    /**
     * If no ScreenConfigKey has a key equal to the configured value, the style of the first enum
     * entry is used instead.
     */
    override fun invoke(context: Context): View {
        return gridLayout
            .createCardView(
                context,
                1,
                // Falls back to the first cell type when the configured one is unknown
                (GridCellType.values().find { it.key == vennConfig.info.screenConfigurations["productGridCell"] } ?: GridCellType.values()[0]).style,
                productCellOptions(vennConfig, 1),
                null,
                null,
                CardSize.CardSizeFixedWidth(180)
            ).view
    }
}
