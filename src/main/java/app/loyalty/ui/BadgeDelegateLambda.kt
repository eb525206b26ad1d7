/*
 * Restart block for BadgeDelegate: it holds every argument of the last call and replays them with
 * the composer it is given. The incoming mask i is not used.
 */
package app.loyalty.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.loyalty.delegate.BadgeDelegate
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.ProductState
import kotlin.jvm.internal.Lambda

/** Restarts [BadgeDelegate] on recomposition. */
class BadgeDelegateLambda(
    private val modifier: Modifier,
    private val loyalty: ProductState,
    private val colors: CardInteractionListener,
    private val width: Int,
    private val config: ProductCellOptions,
    private val item: ProductCellTheme?,
    private val enabled: Boolean,
    private val changed: Int,
    private val changed2: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Only the first mask gets the low force bit, so BadgeDelegate runs rather than skips. The
        // changed2 mask is forwarded untouched.
        BadgeDelegate(modifier, loyalty, colors, width, config, item, enabled, composer, changed or 1, changed2)
    }
}
