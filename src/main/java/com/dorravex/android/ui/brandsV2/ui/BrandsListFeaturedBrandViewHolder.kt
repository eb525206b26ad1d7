/*
 * Binds the featured brand row: it loads the image, applies the optional image and label themes,
 * and reports the brand's categoryId when the image is tapped.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorravex.android.R
import com.dorravex.android.databinding.RowBrandsListFeaturedBrandBinding
import com.dorravex.android.ui.module.util.loadUrl

class BrandsListFeaturedBrandViewHolder(
    parent: ViewGroup,
    private val onFeaturedBrandClicked: (String) -> Unit
) : BrandsListViewHolder<BrandsListItemData.FeaturedBrand>(
    LayoutInflater.from(parent.context).inflate(R.layout.row_brands_list_featured_brand, parent, false)
) {
    val binding: RowBrandsListFeaturedBrandBinding = RowBrandsListFeaturedBrandBinding.bind(itemView)

    override fun bind(data: BrandsListItemData.FeaturedBrand) {
        binding.imageView.loadUrl(data.data.imageUrl)
        data.style?.imageTheme?.let { it.apply(binding.imageView) }
        // The listener is replaced on each bind, so a recycled holder reports the category of its
        // current data.
        binding.imageView.setOnClickListener { onFeaturedBrandClicked(data.data.categoryId) }
        (data.style?.labelTheme).apply(data.typefaces, binding.rowBrandsListFeaturedBrandLabel)
    }
}
