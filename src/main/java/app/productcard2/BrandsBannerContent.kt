/*
 * Holds the arguments of one ProductCardBody call so that the call can be repeated when its
 * recompose scope is invalidated. invoke ignores the incoming flags and passes the stored values
 * on, with the lowest bit of changed set.
 */
package app.productcard2

import app.cards.ui.CardInteractionListener
import plp.ProductCellTheme
import app.product3.ProductState
import app.storeinfo.ProductCellOptions

// Restarts ProductCardBody when its recompose scope is invalidated
class BrandsBannerContent(
    changed: Int,
    default: Int,
    modifier: g1.h_2?,
    options: ProductCellOptions?,
    theme: ProductCellTheme?,
    state: ProductState,
    listener: CardInteractionListener
) : (u0.i_2, Int) -> Unit {
    val modifier: g1.h_2? = modifier
    val state: ProductState = state
    val listener: CardInteractionListener = listener
    val options: ProductCellOptions? = options
    val theme: ProductCellTheme? = theme
    val changed: Int = changed
    val default: Int = default

    override fun invoke(composer: u0.i_2, flags: Int) {
        ProductCardBody(changed or 1, default, composer, modifier, options, theme, state, listener)
    }
}
