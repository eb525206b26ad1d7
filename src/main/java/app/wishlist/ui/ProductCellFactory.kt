/*
 * Creates the Android view for one upsell card. With a debug config it builds a legacy cell that
 * is bound to the product on creation, 180 dp wide with small margins. Otherwise it asks the card
 * provider for a card 180 wide in the style of the configured grid cell. That card is not given
 * the product here and relies on the update step for binding.
 */
package app.wishlist.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.model.ProductCellConfig
import app.storeinfo.ProductCellOptions
import app.venn.core.VennConfig
import app.product3.ProductState
import app.cards.ui.CardSize
import app.cards.ui.ProductCardFactory
import config.ScreenConfigKey
import app.util.DimensionUtils.dp
import com.dorravex.ui.product.card.legacy.ProductCellView

class ProductCellFactory(
    private val config: VennConfig,
    private val cardProvider: ProductCardFactory,
    private val cardStyle: ProductCellOptions,
    private val product: ProductState,
) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        if (config.isDebug) {
            return ProductCellView(context, false).apply {
                // The !! throws when the state holds no product.
                bindProduct(this@ProductCellFactory.product.product!!, ProductCellConfig())
                layoutParams = LinearLayout.LayoutParams(
                    dp(180),
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // These margins add 4 dp in total across the cell and 8 dp in total down it.
                    topMargin = dp(4)
                    marginStart = dp(2)
                    marginEnd = dp(2)
                    bottomMargin = dp(4)
                }
            }
        }

        // Falls back to the first cell type when the configured one is unknown.
        val cellId = ScreenConfigKey.entries.find { it.key == config.info.screenConfigurations["productGridCell"] }
            ?: ScreenConfigKey.entries.first()

        return cardProvider.createCardView(
            context,
            1,
            cellId.style,
            cardStyle,
            cardOptions = CardSize.CardSizeFixedWidth(180),
        ).view
    }
}
