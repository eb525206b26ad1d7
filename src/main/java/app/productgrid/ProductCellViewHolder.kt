package app.productgrid

import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer

/**
 * view is read once, and that view becomes the holder's itemView.
 */
class ProductCellViewHolder(
    val cellView: CardRenderer,
    val interactionListener: CardInteractionListener
) : BaseRowViewHolder<ProductListItem.ProductRow>(cellView.view)
