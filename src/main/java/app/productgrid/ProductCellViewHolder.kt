package app.productgrid

import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer

/**
 * getView() is called once, and that view becomes the holder's itemView.
 */
class ProductCellViewHolder(
    val cellView: CardRenderer,
    val interactionListener: CardInteractionListener
) : BaseRowViewHolder<ProductGridItem.ProductRow>(cellView.getView())
