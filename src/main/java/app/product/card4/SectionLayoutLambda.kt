/*
 * Stores the arguments of a ProductCardContainer call so that the composer can repeat the call
 * through invoke.
 */
package app.product.card4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import productcard.ProductCardContainer

/** Restarts [ProductCardContainer] with the arguments it was first composed with. */
internal class SectionLayoutLambda(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme,
    private val state: ProductState,
    private val listener: CardInteractionListener,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(p1: Composer, p2: Int) {
        // The argument order follows ProductCardContainer's signature, with flags and composer
        // first. p2 is discarded, and changed or 1 forces the lowest flag bit on every replay.
        ProductCardContainer(changed or 1, defaults, p1, modifier, options, theme, state, listener)
    }
}
