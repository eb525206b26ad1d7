/*
 * Holds every argument of one SectionContent call so that the composer can run that call again
 * later, as a Function2 taking a Composer and an Int.
 */
package app.product.card4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import section.SectionContent

/** Restarts [SectionContent] with the arguments it was first composed with. */
internal class SectionContentLambda(
    private val modifier: Modifier,
    private val state: ProductState,
    private val listener: CardInteractionListener,
    private val style: Int,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme,
    private val mask: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored; on each rerun the stored changed flags get their lowest bit
        // set, and defaults and mask pass through unchanged.
        SectionContent(modifier, state, listener, style, options, theme, mask, p1, changed or 1, defaults)
    }
}
