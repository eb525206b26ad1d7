/*
 * Callback that re-runs CharUtils.CompactProductCard with the modifier, options, theme, product,
 * listener and flag captured at construction. The Int it receives is ignored, and ORing 1 into the
 * first changed mask marks the call as a forced recomposition.
 */
package app.product.card4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.dropdown.CharUtils
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme

class CardContentFlaggedG(
  private val changedFlags: Int,
  private val changedFlags2: Int,
  private val modifier: Modifier,
  private val options: ProductCellOptions,
  private val details: ProductCellTheme,
  private val product: ProductState,
  private val handler: CardInteractionListener,
  private val flag: Boolean
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, value: Int) {
    CharUtils.CompactProductCard(changedFlags or 1, changedFlags2, composer, modifier, options, details, product, handler, flag)
  }
}
