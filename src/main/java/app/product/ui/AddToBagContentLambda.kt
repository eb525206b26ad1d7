/*
 * Stores all the arguments for one ProductCell call and replays that call whenever it is invoked
 * with a Composer, so the cell can be recomposed from the captured values.
 */
package app.product.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product.cell.ProductCell
import app.product3.ProductState

// Closure: implements (Composer, Int) -> Unit capturing outer Compose params.
class AddToBagContentLambda(
    val modifier: Modifier,
    val state: ProductState,
    val listener: CardInteractionListener,
    val changed: Int,
    val options: ProductCellOptions,
    val product: ProductCellTheme?,
    val changed1: Int,
    val changed2: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int argument p2 is ignored; only the captured flag values are forwarded.
     */
    override fun invoke(composer: Composer, p2: Int) {
        // changed1 is forwarded with its lowest bit set; changed and changed2 pass through as they
        // are.
        ProductCell(
            modifier,
            state,
            listener,
            changed,
            options,
            product,
            composer,
            changed1 or 1,
            changed2
        )
    }
}
