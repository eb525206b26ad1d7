/*
 * Binds the fast scroller row, a FastScrollerView built in code rather than inflated from a
 * layout.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.view.ViewGroup

class BrandsListFastScrollerViewHolder(
    parent: ViewGroup,
    private val onLetterSelected: (String) -> Unit,
) : BrandsListViewHolder<BrandsListItemData.FastScroller>(
    FastScrollerView(parent.context)
) {

    init {
        // The view is not inflated against the parent, so it has no layout params; full width and
        // wrapped height are set here once.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(data: BrandsListItemData.FastScroller) {
        val fastScrollerView = itemView as FastScrollerView
        fastScrollerView.setOnLetterSelected(onLetterSelected)
        fastScrollerView.setup(data.scrollerTheme, data.typefaces, data.range)
    }
}
