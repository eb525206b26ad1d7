/*
 * Stores every argument of one card call, including the remove flag, so the card can be composed
 * again later as a (Composer, Int) function. Each call forwards those arguments to
 * ActivityModule.render.
 */
package app.paymentlist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import plp.ProductCellTheme
import app.storeinfo.ProductCellOptions
import kotlin.jvm.internal.Lambda

// Recomposes the card with the arguments captured at the first composition.
internal class ProductCardFlagContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val config: ProductCellOptions?,
    private val product: ProductCellTheme?,
    private val state: ProductState,
    private val interactionListener: CardInteractionListener,
    private val remove: Boolean,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the stored changedFlags is always set, so 6 becomes 7. The changed
        // argument given to invoke is ignored.
        ActivityModule.render(
            changedFlags or 1,
            defaultFlags,
            composer,
            modifier,
            config,
            product,
            state,
            interactionListener,
            remove,
        )
    }
}
