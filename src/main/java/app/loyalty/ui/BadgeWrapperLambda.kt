/*
 * Restart block for BadgeWrapper that keeps the last call's arguments and replays them with the
 * supplied composer. The incoming mask i is ignored.
 */
package app.loyalty.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.loyalty.wrapper.BadgeWrapper
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.ProductState
import kotlin.jvm.internal.Lambda

/** Restarts [BadgeWrapper] on recomposition. */
class BadgeWrapperLambda(
    private val changed: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val config: ProductCellOptions,
    private val item: ProductCellTheme?,
    private val loyalty: ProductState,
    private val colors: CardInteractionListener
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // OR-ing 1 into changed forces BadgeWrapper to execute rather than skip. The flags mask
        // goes through unchanged.
        BadgeWrapper(changed or 1, flags, composer, modifier, config, item, loyalty, colors)
    }
}
