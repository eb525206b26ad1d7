/*
 * Deferred composable body that draws a product section. When called with a Composer, it forwards
 * the captured modifier, theme, options, product, listener and enabled flag to
 * ProductCardUi.renderProductSection.
 */
package currency.compose

import app.ui.ProductCardUi
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentWithFlag(
    private val changed: Int,
    private val changedFlags: Int,
    private val modifier: Modifier,
    private val style: ProductCellTheme,
    private val option: ProductCellOptions,
    private val item: ProductState,
    private val presenter: CardInteractionListener,
    private val enabled: Boolean
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of changed is always set before forwarding, so 4 becomes 5 and 5 stays 5.
        // changedFlags is passed through unchanged.
        ProductCardUi.renderProductSection(
            changed or 1,
            changedFlags,
            composer,
            modifier,
            style,
            option,
            item,
            presenter,
            enabled
        )
    }
}
