/*
 * Stores the arguments of one ProductCardButtons call so that the call can be repeated on
 * recomposition. Unlike BrandsBannerContent, it keeps no modifier and no default bits.
 */
package app.productcard2

import app.cards.ui.CardInteractionListener
import plp.ProductCellTheme
import app.product3.ProductState
import app.storeinfo.ProductCellOptions

// Restarts ProductCardButtons when its recompose scope is invalidated
class BrandsListContent(
    changed: Int,
    options: ProductCellOptions?,
    theme: ProductCellTheme?,
    state: ProductState,
    listener: CardInteractionListener
) : (u0.i_2, Int) -> Unit {
    val state: ProductState = state
    val listener: CardInteractionListener = listener
    val options: ProductCellOptions? = options
    val theme: ProductCellTheme? = theme
    val changed: Int = changed

    override fun invoke(composer: u0.i_2, flags: Int) {
        // The flags argument is unused, and the stored changed value is passed on with its lowest
        // bit set.
        ProductCardButtons(changed or 1, composer, options, theme, state, listener)
    }
}
