/*
 * Re-invokes BadgeImage with the arguments captured at construction, serving as that composable's
 * restart block. The incoming mask i is ignored.
 */
package app.loyalty.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.loyalty.image.BadgeImage
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.ProductState
import kotlin.jvm.internal.Lambda

/** Restarts [BadgeImage] on recomposition. */
class BadgeCardLambda(
    private val changed: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val config: ProductCellOptions,
    private val item: ProductCellTheme?,
    private val loyalty: ProductState,
    private val colors: CardInteractionListener
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Setting the low bit of changed forces BadgeImage to run instead of skipping. The flags
        // mask is passed through as is.
        BadgeImage(changed or 1, flags, composer, modifier, config, item, loyalty, colors)
    }
}
