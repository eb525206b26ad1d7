/*
 * Deferred composable body that renders a whole product through ProductRenderer.renderProduct,
 * passing along every captured value together with the supplied Composer.
 */
package currency.compose

import app.cards.ui.CardInteractionListener
import app.ui.ProductRenderer
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DelegateContent(
    private val modifier: Modifier,
    private val item: ProductState,
    private val presenter: CardInteractionListener,
    private val changed: Int,
    private val style: ProductCellTheme,
    private val option: ProductCellOptions,
    private val enabled: Boolean,
    private val changed2: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Only changed2 gets its lowest bit set (6 becomes 7). The first changed value and
        // changedFlags are passed on untouched.
        ProductRenderer.renderProduct(
            modifier,
            item,
            presenter,
            changed,
            style,
            option,
            enabled,
            composer,
            changed2 or 1,
            changedFlags
        )
    }
}
