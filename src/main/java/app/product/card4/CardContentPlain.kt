/*
 * Callback that re-runs UiUtils.ProductCard with the captured arguments and no extra flag. It
 * ignores the Int it receives and ORs 1 into the first changed mask, so Compose treats the call as
 * forced.
 */
package app.product.card4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.ui.util.UiUtils

class CardContentPlain(
  private val changedFlags: Int,
  private val changedFlags2: Int,
  private val modifier: Modifier,
  private val options: ProductCellOptions,
  private val details: ProductCellTheme,
  private val product: ProductState,
  private val handler: CardInteractionListener
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, value: Int) {
    UiUtils.ProductCard(changedFlags or 1, changedFlags2, composer, modifier, options, details, product, handler)
  }
}
