package ui.account

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.storeinfo.ProductCellOptions
import product.Product

/**
 * Fills a lazy row with a product card for each of the given products.
 */
class ProductRowContent(
    private val items: List<Product>,
    private val screen: AccountFragment
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Bookmark state is read once per invoke, so later bookmark changes only appear after
        // another invoke.
        val productViewStates = items.map {
            screen.productViewMapper.createProductViewState(
                it, screen.basketVariantHandler.isBookmarked(it.id)
            )
        }
        lazyRow.items(productViewStates) { state ->
            val cardProvider = screen.productCardFactory
            val config = screen.vennConfig
            // Card style named by the screen configuration, else the first one
            val gridCell = config.info.screenConfigurations["productGridCell"]?.toIntOrNull() ?: 1
            AndroidView(
                factory = { context ->
                    cardProvider.createCardView(context, 1, gridCell, ProductCellOptions.getDefaultPLPConfig()).view
                },
                update = { view -> (view as? app.cards.ui.CardRenderer)?.bindCard(state, screen.productActionHandler) },
            )

            // When spacing is enabled (lists that are not full width), a spacer follows every
            // card, including the last one.
            if (!config.info.fullWidthProductList) {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
