/*
 * Keeps every argument of one ProductCard call, including the list index and the visibility flag,
 * so that the card can be composed again when its recompose scope is invalidated.
 */
package app.productcard2

import app.cards.ui.CardInteractionListener
import plp.ProductCellTheme
import app.product3.ProductState
import app.storeinfo.ProductCellOptions

// Restarts ProductCard when its recompose scope is invalidated
class BrandsScreenContent(
    modifier: g1.h_2?,
    state: ProductState,
    listener: CardInteractionListener,
    index: Int,
    options: ProductCellOptions?,
    theme: ProductCellTheme?,
    visible: Boolean,
    changed: Int,
    default: Int
) : (u0.i_2, Int) -> Unit {
    val modifier: g1.h_2? = modifier
    val state: ProductState = state
    val listener: CardInteractionListener = listener
    val index: Int = index
    val options: ProductCellOptions? = options
    val theme: ProductCellTheme? = theme
    val visible: Boolean = visible
    val changed: Int = changed
    val default: Int = default

    override fun invoke(composer: u0.i_2, flags: Int) {
        // Here the composer is passed before changed, and changed gets its lowest bit set, while
        // the incoming flags are dropped.
        ProductCard(modifier, state, listener, index, options, theme, visible, composer, changed or 1, default)
    }
}
