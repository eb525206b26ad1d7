/*
 * Feeds the brands pager one page per list of rows, and each page is a vertical list driven by its
 * own BrandsListAdapter. The click and letter callbacks, the decoration provider and the letter
 * view are passed through to every page.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.ui.brandsV2.presentation.BrandState

internal class BrandsViewPagerAdapter(
    private val decorationProvider: ((RecyclerView) -> RecyclerView.ItemDecoration?)?,
    private val fastScrollerLetterView: FastScrollerLetterView? = null,
    private val onBrandClicked: (BrandState) -> Unit,
    private val onLetterSelected: (String) -> Unit,
    private val onFeaturedBrandClicked: (String) -> Unit,
) : RecyclerView.Adapter<BrandsViewPagerViewHolder>() {

    private val mutablePages = mutableListOf<List<BrandsListItemData>>()

    /**
     * Replaces all pages and redraws every page, since no per-page diff is made.
     */
    fun setPages(pages: List<List<BrandsListItemData>>) {
        mutablePages.clear()
        mutablePages.addAll(pages)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BrandsViewPagerViewHolder {
        return BrandsViewPagerViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: BrandsViewPagerViewHolder, position: Int) {
        holder.bind(
            adapter = BrandsListAdapter(onBrandClicked, onLetterSelected, onFeaturedBrandClicked).apply {
                submitList(mutablePages[position])
            },
            decorationProvider = decorationProvider,
            fastScrollerLetterView = fastScrollerLetterView,
        )
    }

    override fun getItemCount(): Int = mutablePages.size
}
