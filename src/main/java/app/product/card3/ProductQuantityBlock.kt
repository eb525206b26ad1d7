/*
 * Stores the arguments of one renderProductQuantityBlock call and exposes them as a function of a
 * Composer and an Int, so the block can be drawn again later with everything forwarded to that
 * renderer.
 */
package app.product.card3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.ProductState
import productcell.renderProductQuantityBlock

// Re-invokes renderProductQuantityBlock with the captured arguments on recomposition.
internal class ProductQuantityBlock(
    private val changed: Int,
    private val defaultBits: Int,
    private val modifier: Modifier,
    private val flags: ProductCellOptions,
    private val item: ProductCellTheme?,
    private val state: ProductState,
    private val listener: CardInteractionListener,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the stored flags with the lowest bit set and ignores the invoke argument, so a
        // stored 4 is passed as 5.
        val changedBits = this.changed or 1
        renderProductQuantityBlock(changedBits, defaultBits, composer, modifier, flags, item, state, listener)
    }
}
