/*
 * Builds an alphabetised brand list with a letter header before each new first letter and feeds it
 * to a RecyclerView with fast-scroll section titles. setCategoryMenuItems replaces the whole row
 * list, getItemViewType maps each row to a view type, and creating and binding holders casts
 * holders and rows by that type.
 */
package com.dorravex.android.ui.brands

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider
import com.dorravex.android.model.config.CategoryMenuItem
import com.dorravex.android.ui.common.paging.ProductPagedListAdapter

class BrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionTitleProvider {

    companion object {
        val DATA_VIEW_TYPE = 1
        val HEADER_VIEW_TYPE = 2
    }

    /**
     * Headers and brands in display order; only setCategoryMenuItems assigns it, swapping in a
     * whole new list.
     */
    private var brandAdapterItems: List<BrandAdapterItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the data one gets a header holder.
        return if (viewType == ProductPagedListAdapter.DATA_VIEW_TYPE) {
            BrandViewHolder.inflate(parent)
        } else {
            BrandHeaderViewHolder.inflate(parent)
        }
    }

    override fun getItemCount() = brandAdapterItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ProductPagedListAdapter.DATA_VIEW_TYPE) {
            val brandViewHolder = holder as BrandViewHolder
            val brandModel = brandAdapterItems[position] as BrandAdapterItem.BrandItem
            brandModel.categoryMenuItem.id
            brandViewHolder.bind(brandModel.categoryMenuItem)
        } else {
            val brandHeaderViewHolder = holder as BrandHeaderViewHolder
            val headerModel = brandAdapterItems[position] as BrandAdapterItem.BrandHeaderItem
            brandHeaderViewHolder.bind(headerModel.title)
        }
    }

    override fun getItemViewType(position: Int) = when (brandAdapterItems[position]) {
        is BrandAdapterItem.BrandItem -> DATA_VIEW_TYPE
        is BrandAdapterItem.BrandHeaderItem -> HEADER_VIEW_TYPE
    }

    fun setCategoryMenuItems(categoryMenuItems: List<CategoryMenuItem>) {
        // Sorting by title keeps titles with the same first character together; e.g. Bose, Apple,
        // Acer gives header A, Acer, Apple, header B, Bose.
        val sortedLinkItems = categoryMenuItems.sortedBy { it.title }
        val headingList = mutableListOf<BrandAdapterItem>()
        // Starts empty so the first item always opens a header; a title with no characters would
        // make first() throw.
        var lastHeading = ""
        for (categoryMenuItem in sortedLinkItems) {
            val currentStartingIndex = categoryMenuItem.title.first().toString()
            if (currentStartingIndex != lastHeading) {
                headingList.add(BrandAdapterItem.BrandHeaderItem(currentStartingIndex))
                lastHeading = currentStartingIndex
            }
            headingList.add(BrandAdapterItem.BrandItem(categoryMenuItem))
        }
        brandAdapterItems = headingList.toList() // Immutable copy
        // Refreshes the whole list, since header rows can be inserted or removed anywhere.
        notifyDataSetChanged()
    }

    /**
     * A brand row reports its own first character, so it matches the header above it.
     */
    override fun getSectionTitle(position: Int): String {
        return when (val item = brandAdapterItems[position]) {
            is BrandAdapterItem.BrandItem -> item.categoryMenuItem.title.first().toString()
            is BrandAdapterItem.BrandHeaderItem -> item.title
        }
    }

    fun isHeader(position: Int): Boolean {
        return getItemViewType(position) == HEADER_VIEW_TYPE
    }
}
