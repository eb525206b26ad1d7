/*
 * Holds one pager page, whose view is a RecyclerView that fills the page with a vertical linear
 * layout. Each bind swaps in the page's adapter and rebuilds its decorations: a section divider
 * plus an optional one from the provider.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.R

internal class BrandsViewPagerViewHolder(
    context: Context,
) : RecyclerView.ViewHolder(
    RecyclerView(context)
) {
    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        (itemView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
        }
    }

    fun bind(
        adapter: BrandsListAdapter,
        decorationProvider: ((RecyclerView) -> RecyclerView.ItemDecoration?)?,
        fastScrollerLetterView: FastScrollerLetterView?,
    ) {
        (itemView as RecyclerView).apply {
            this.adapter = adapter

            if (itemDecorationCount > 0) {
                // Remove decorations added by a previous bind
                repeat(itemDecorationCount) {
                    removeItemDecorationAt(0)
                }
            }
            // Divider between the last brand of a section and the next section header
            addItemDecoration(
                SpacingItemDecorator(
                    dividerDrawable = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.brands_list_section_divider
                    )!!,
                    condition = { pos, nextPos ->
                        adapter.currentList[pos] is BrandsListItemData.Item
                            && adapter.currentList[nextPos] is BrandsListItemData.Section
                    }
                )
            )

            decorationProvider?.invoke(this)?.let { decoration ->
                addItemDecoration(decoration)
            }
        }
    }
}
