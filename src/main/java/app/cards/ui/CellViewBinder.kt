/*
 * Binds one product from a list to a view, but only when that view is a CardRenderer; any other
 * view is left untouched.
 */
package app.cards.ui

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.product3.ProductState

class CellViewBinder(
    @JvmField val items: List<ProductState>,
    @JvmField val position: Int,
    @JvmField val listener: CardInteractionListener
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        val cardRenderer = if (view is CardRenderer) view else null
        if (cardRenderer != null) {
            // position must be a valid index into items or this lookup throws; the item is looked
            // up each time invoke runs.
            cardRenderer.bindCard(items[position], listener)
        }
    }
}
