/*
 * Shows the brands screen as one RecyclerView list of mixed rows. Each BrandsListItemData subtype
 * picks a ViewType, and that enum's ordinal is the integer view type used to create the matching
 * holder. onBindViewHolder casts the holder by the same subtype. The three click callbacks reach
 * the holders when they are created, not when they are bound.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorravex.android.ui.brandsV2.presentation.BrandState

class BrandsListAdapter(
    private val onBrandClicked: (BrandState) -> Unit,
    private val onLetterSelected: (String) -> Unit,
    private val onFeaturedBrandClicked: (String) -> Unit,
) : ListAdapter<BrandsListItemData, BrandsListViewHolder<*>>(DiffUtil()) {

    /**
     * The ordinal returned here is turned back into a ViewType by values()[viewType] in
     * onCreateViewHolder, so both rely on the same enum order. For example, an Item row yields
     * ITEM.ordinal and gets a BrandsListItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is BrandsListItemData.Section -> BrandsListViewHolder.ViewType.SECTION
            is BrandsListItemData.Item -> BrandsListViewHolder.ViewType.ITEM
            is BrandsListItemData.FastScroller -> BrandsListViewHolder.ViewType.FAST_SCROLLER
            is BrandsListItemData.FeaturedBrand -> BrandsListViewHolder.ViewType.FEATURED_BRAND
        }.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrandsListViewHolder<out BrandsListItemData> = when (BrandsListViewHolder.ViewType.values()[viewType]) {
        BrandsListViewHolder.ViewType.SECTION -> BrandsSectionHeaderViewHolder(parent)
        BrandsListViewHolder.ViewType.ITEM -> BrandsListItemViewHolder(parent, onBrandClicked)
        BrandsListViewHolder.ViewType.FAST_SCROLLER -> BrandsListFastScrollerViewHolder(parent, onLetterSelected)
        BrandsListViewHolder.ViewType.FEATURED_BRAND -> BrandsListFeaturedBrandViewHolder(parent, onFeaturedBrandClicked)
    }

    override fun onBindViewHolder(
        holder: BrandsListViewHolder<*>,
        position: Int
    ) = when (val data = getItem(position)) {
        is BrandsListItemData.Section -> (holder as BrandsSectionHeaderViewHolder).bind(data)
        is BrandsListItemData.Item -> (holder as BrandsListItemViewHolder).bind(data)
        is BrandsListItemData.FastScroller -> (holder as BrandsListFastScrollerViewHolder).bind(data)
        is BrandsListItemData.FeaturedBrand -> (holder as BrandsListFeaturedBrandViewHolder).bind(data)
    }

    private class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<BrandsListItemData>() {
        /**
         * Any two entries of the same subtype count as the same item, so RecyclerView pairs them
         * and leaves it to the data class equality below to decide whether to rebind.
         */
        override fun areItemsTheSame(oldItem: BrandsListItemData, newItem: BrandsListItemData) = oldItem.javaClass == newItem.javaClass

        override fun areContentsTheSame(oldItem: BrandsListItemData, newItem: BrandsListItemData) = oldItem == newItem
    }
}
