/*
 * Stores every argument of one product-info call so the composable can run again later as a
 * (Composer, Int) function. Each call forwards those arguments to ProductCardUi.renderProductInfo.
 */
package app.paymentlist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import plp.ProductCellTheme
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import app.ui.ProductCardUi
import kotlin.jvm.internal.Lambda

// Recomposes the product info with the arguments captured at the first composition.
internal class ProductCardContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val config: ProductCellOptions?,
    private val product: ProductCellTheme?,
    private val state: ProductState,
    private val interactionListener: CardInteractionListener,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags always has its lowest bit set before it is passed on, so 4
        // becomes 5. The changed argument given to invoke is not used.
        ProductCardUi.renderProductInfo(
            changedFlags or 1,
            defaultFlags,
            composer,
            modifier,
            config,
            product,
            state,
            interactionListener,
        )
    }
}
