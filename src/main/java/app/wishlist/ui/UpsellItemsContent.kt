/*
 * Composes one upsell entry: the product card as an Android view, followed by a fixed 4 dp gap.
 */
package app.wishlist.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import app.venn.core.VennConfig

@Composable
fun UpsellItemsContent(
    products: List<ProductState>,
    config: VennConfig,
    cardProvider: ProductCardFactory,
    cardStyle: ProductCellOptions,
    interactionListener: CardInteractionListener,
    index: Int,
) {
    // The index must be inside products, or this lookup throws.
    val product = products[index]
    // The factory builds the view, and the binder then attaches the current product and listener
    // to it.
    AndroidView(
        factory = ProductCellFactory(config, cardProvider, cardStyle, product),
        update = ProductCardBinder(product, interactionListener),
    )
    // Every card is followed by this gap, including the last one.
    Spacer(Modifier.width(4.dp))
}
