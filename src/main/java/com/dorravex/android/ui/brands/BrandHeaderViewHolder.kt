/*
 * Holds one letter-header row: inflate creates it from its layout, and bind passes the title to
 * the header view found once at construction, so later rebinds do no view lookup.
 */
package com.dorravex.android.ui.brands

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.ui.common.util.inflate

class BrandHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun inflate(viewGroup: ViewGroup): BrandHeaderViewHolder {
            return BrandHeaderViewHolder(viewGroup.inflate(R.layout.view_holder_brand_header))
        }
    }

    private val brandHeaderItemView: BrandHeaderItemView = view.findViewById(R.id.brandHeaderItemView)

    fun bind(headerTitle: String) {
        brandHeaderItemView.bind(headerTitle)
    }
}
