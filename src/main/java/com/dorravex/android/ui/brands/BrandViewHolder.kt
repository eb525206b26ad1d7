/*
 * Holds one brand row: inflate creates it from its layout, the line item view is looked up once
 * when the holder is built, and bind hands the whole category menu item to that view on each
 * rebind.
 */
package com.dorravex.android.ui.brands

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.model.config.CategoryMenuItem
import com.dorravex.android.ui.common.util.inflate

class BrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun inflate(viewGroup: ViewGroup): BrandViewHolder {
            return BrandViewHolder(viewGroup.inflate(R.layout.view_holder_brand_name))
        }
    }

    private val brandLineItemView: BrandLineItemView = view.findViewById(R.id.brandLineItemView)

    fun bind(categoryMenuItem: CategoryMenuItem) {
        brandLineItemView.bind(categoryMenuItem)
    }
}
