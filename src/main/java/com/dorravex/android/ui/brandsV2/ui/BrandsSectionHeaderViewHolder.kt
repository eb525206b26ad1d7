/*
 * Shows a section header as a full-width TextView created in code. Bind puts the section letter in
 * it and applies the header label style and typefaces.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.view.ViewGroup
import android.widget.TextView

internal class BrandsSectionHeaderViewHolder(
    parent: ViewGroup,
) : BrandsListViewHolder<BrandsListItemData.Section>(
    itemView = TextView(parent.context)
) {
    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(data: BrandsListItemData.Section) {
        (itemView as TextView).apply {
            text = data.text
            apply(data.style?.label, data.typefaces, this)
        }
    }
}
