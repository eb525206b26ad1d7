/*
 * Wraps one basket row together with the ViewState that records its layout. The constructor hands
 * RecyclerView the root view of that layout, and for a product card this is the renderer's view.
 */
package app.basket

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer
import app.plp.tasks.ProductViewMapper

class BasketItemViewHolder(val state: ViewState) :
    RecyclerView.ViewHolder(
        when (state) {
            is ViewState.V1 -> state.view
            is ViewState.V2 -> state.view
            is ViewState.PLP -> state.view.view
        })
{

    // The adapter's bind step switches on these three cases.
    sealed class ViewState {
        data class PLP(val interactionListener: CardInteractionListener, val mapper: ProductViewMapper, val view: CardRenderer) : ViewState()
        data class V1(val view: View) : ViewState()
        data class V2(val view: View) : ViewState()
    }

    companion object {
        const val viewType: Int = 0
    }
}
