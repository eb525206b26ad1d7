/*
 * Base holder for brands list rows, typed by the row data it binds. ViewType names the four row
 * kinds.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal abstract class BrandsListViewHolder<DATA : BrandsListItemData>(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: DATA)

    enum class ViewType {
        FAST_SCROLLER,
        FEATURED_BRAND,
        SECTION,
        ITEM,
    }
}
