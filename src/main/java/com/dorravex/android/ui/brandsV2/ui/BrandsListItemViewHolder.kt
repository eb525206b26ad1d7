/*
 * Shows one brand as a full-width text row inside a LinearLayout built in code, and reports a tap
 * with that brand's state. The view tree is built once per holder, and bind only updates the text,
 * background, style and click target.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.dorravex.android.ui.brandsV2.presentation.BrandState

internal class BrandsListItemViewHolder(
    parent: ViewGroup,
    private val onClick: (BrandState) -> Unit,
) : BrandsListViewHolder<BrandsListItemData.Item>(
    itemView = LinearLayout(parent.context)
) {
    private val labelTextView: TextView = TextView(itemView.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (itemView as LinearLayout).addView(labelTextView)
    }

    override fun bind(data: BrandsListItemData.Item) {
        labelTextView.text = data.state.name
        val outValue = TypedValue()
        // Resolving with resolveRefs set to true yields the resource id of the theme's selectable
        // background, which gives the label touch feedback.
        itemView.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        labelTextView.setBackgroundResource(outValue.resourceId)

        apply(data.style?.label, data.typefaces, labelTextView)
        // The listener is set on every bind, so a recycled holder reports the brand it shows now.
        itemView.setOnClickListener {
            onClick(data.state)
        }
    }
}
