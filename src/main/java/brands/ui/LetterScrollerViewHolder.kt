/*
 * Wraps a BrandsFastScroller as a full-width, wrap-height row and keeps the letter callback, which
 * the adapter hands to the scroller on each bind.
 */
package brands.ui

import brands.ui.BrandsListItem.*
import android.view.ViewGroup

class LetterScrollerViewHolder(
    parent: ViewGroup,
    val onLetterSelected: (String) -> Unit
) : BaseViewHolder<FastScrollerItem>(BrandsFastScroller(parent.context)) {

    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
