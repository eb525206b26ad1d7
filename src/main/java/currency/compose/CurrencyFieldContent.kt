/*
 * Deferred composable body that draws the add-to-bag button. When called with a Composer, it
 * forwards the captured modifier, theme, options, product and listener to
 * ProductCardUi.renderAddToBagButton.
 */
package currency.compose

import app.ui.ProductCardUi
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class CurrencyFieldContent(
    private val changed: Int,
    private val changedFlags: Int,
    private val modifier: Modifier,
    private val style: ProductCellTheme,
    private val option: ProductCellOptions,
    private val item: ProductState,
    private val presenter: CardInteractionListener
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of changed is set before forwarding, so 0 becomes 1. changedFlags is
        // passed on as captured.
        ProductCardUi.renderAddToBagButton(
            changed or 1,
            changedFlags,
            composer,
            modifier,
            style,
            option,
            item,
            presenter
        )
    }
}
