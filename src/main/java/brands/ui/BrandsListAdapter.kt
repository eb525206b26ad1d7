/*
 * Renders a mixed brands list in a RecyclerView, where each BrandsListItem subtype maps to a fixed
 * view-type number. onCreateViewHolder builds the holder for that number, and onBindViewHolder
 * casts the holder back and fills it from the item. The callbacks passed in are either handed to
 * holders at creation or installed as click listeners on bind. Taps return to the caller as a
 * BrandState, a category id or a letter. Submitted lists are diffed by BrandItemDiffCallback.
 */
package brands.ui

import brands.ui.BrandsListItem.*
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.crypto.applyImageStyle
import app.crypto.applyTextStyle
import app.ui.util.toPx
import app.venn.core.VennConfig
import brands.BrandState
import co.tapcart.app.id_QaPyGxehK5.R
import coil.imageLoader
import coil.request.ImageRequest
import theme.LabelAlignment

class BrandsListAdapter(
    private val vennConfig: VennConfig,
    private val onItemClick: (data: BrandState) -> Unit,
    private val onFavouriteIconClicked: (data: BrandState) -> Unit,
    private val onLetterSelected: (data: String) -> Unit,
    private val onFeaturedBrandClicked: (brandId: String) -> Unit
    ) : ListAdapter<BrandsListItem, BaseViewHolder<*>>(BrandItemDiffCallback()) {

    // View type values correspond to the branches of onCreateViewHolder
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FastScrollerItem -> 0
        is FeaturedBrandItem -> 1
        is SectionItem -> 2
        is BrandItem -> 3
        is BrameLorItem -> 4
        is HeaderItem -> 5
    }

    /**
     * Each branch casts the holder to the type onCreateViewHolder made for that item's view type.
     * If the two number mappings drift apart, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (val item = getItem(position)) {
            is SectionItem -> {
                val sectionHolder = holder as SectionViewHolder
                // The holder's root view must be a TextView for this cast to succeed.
                val tv = sectionHolder.itemView as TextView

                tv.text = item.text
                applyTextStyle(item.style?.label, item.typefaces, tv)

                // If this is the first item in the list add extra top margin
                if (position == 0) {
                    // New margin params are built from the current ones on every bind, because
                    // holders are recycled between positions.
                    val layoutParams = ViewGroup.MarginLayoutParams(holder.itemView.layoutParams)
                    layoutParams.setMargins(
                        0,
                        holder.itemView.resources.getDimensionPixelOffset(R.dimen.brands_list_top_margin),
                        0,
                        0
                    )
                    holder.itemView.layoutParams = layoutParams
                } else {
                    // Clearing the margin here is needed, otherwise a holder first bound at
                    // position 0 would keep the extra top margin wherever it is reused.
                    val layoutParams = ViewGroup.MarginLayoutParams(holder.itemView.layoutParams)
                    layoutParams.setMargins(0, 0, 0, 0)
                    holder.itemView.layoutParams = layoutParams
                }
            }
            is BrandItem -> {
                val brandHolder = holder as BrandViewHolder
                val view = brandHolder.itemView as LinearLayout
                // Children are removed and re-added on every bind because a recycled row may have
                // been laid out for a different icon alignment.
                view.removeAllViews()

                // Start puts the icon before the title and End puts it after. A null style, null
                // icon or any other alignment shows only the title.
                when (item.style?.icon?.alignment) {
                    LabelAlignment.Start -> {
                        view.addView(brandHolder.iconButton)
                        view.addView(brandHolder.titleView)
                    }
                    LabelAlignment.End -> {
                        view.addView(brandHolder.titleView)
                        view.addView(brandHolder.iconButton)
                    }
                    else -> {
                        view.addView(brandHolder.titleView)
                    }
                }

                brandHolder.itemView.apply {
                    // Image and margins are set only when an icon style exists; without one the
                    // icon isn't attached by the branch above.
                    item.style?.icon?.let {
                        // A favourite shows the filled star, otherwise the outline star.
                        val iconResId = if (item.state.isFavourite) {
                            R.drawable.ic_star_filled
                        } else {
                            R.drawable.ic_star
                        }
                        brandHolder.iconButton.setImageResource(iconResId)

                        //Adjust padding around icon
                        val padding = it.padding
                        // The style's padding values go through toPx and are applied as the icon's
                        // layout margins.
                        val layoutParams = LinearLayout.LayoutParams(brandHolder.iconButton.layoutParams)
                        layoutParams.setMargins(
                            padding.left.toPx(),
                            padding.top.toPx(),
                            padding.right.toPx(),
                            padding.bottom.toPx()
                        )
                        brandHolder.iconButton.layoutParams = layoutParams
                    }
                    // The listener is reinstalled on each bind so it captures this item's state,
                    // not that of the holder's previous item.
                    brandHolder.iconButton.setOnClickListener {
                        onFavouriteIconClicked(item.state)
                    }

                    brandHolder.titleView.text = item.state.name
                    val outValue = TypedValue()
                    // With resolveRefs true, resourceId holds the theme's selectable background,
                    // which gives the title press feedback.
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

                    val backgroundId = outValue.resourceId
                    brandHolder.titleView.setBackgroundResource(backgroundId)
                    applyTextStyle(item.style?.label, item.typefaces, brandHolder.titleView)

                    // Taps on the row report onItemClick, while the icon button's own listener
                    // handles taps on the icon.
                    setOnClickListener {
                        onItemClick(item.state)
                    }
                }
            }
            is FastScrollerItem -> {
                val scrollerHolder = holder as LetterScrollerViewHolder
                val scroller = scrollerHolder.itemView as BrandsFastScroller
                // This callback came from the adapter's onLetterSelected when the holder was
                // created.
                scroller.setOnLetterSelected(scrollerHolder.onLetterSelected)
                scroller.bindTheme(item.style, item.typefaces, item.letters)
            }
            is FeaturedBrandItem -> {
                val featuredBrandHolder = holder as FeaturedBrandViewHolder

                val brandId = item.data.categoryId
                val iv = featuredBrandHolder.binding.imageView

                // Coil loads the banner image asynchronously into iv; a tap opens the banner's category.
                iv.context.imageLoader.enqueue(
                    ImageRequest.Builder(iv.context)
                        .data(item.data.imageUrl)
                        .target(iv)
                        .build()
                )

                item.style?.imageTheme?.let { applyImageStyle(it, iv) }
                // A tap on the banner reports the item's categoryId, captured above.
                iv.setOnClickListener { onFeaturedBrandClicked.invoke(brandId) }
                applyTextStyle(item.style?.labelTheme, item.typefaces, featuredBrandHolder.binding.rowBrandsListFeaturedBrandLabel)
            }
            is BrameLorItem -> {
                // Binds run on the main thread, so setting value directly lets the holder's
                // ComposeView recompose through observeAsState.
                val holder = holder as ComposeBrandViewHolder
                holder.itemLiveData.value = item
            }
            is HeaderItem -> {
                val textView = (holder as HeaderViewHolder).itemView as TextView
                // The header text comes from a fixed string resource, not from the item.
                textView.text = textView.resources.getString(R.string.row_brands_list_header_text)
                // The style is applied only when the item has one.
                item.style?.let { applyTextStyle(it, item.typefaces, textView) }
            }
        }
    }

    /**
     * These numbers must match getItemViewType. An unknown number throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
       return when (viewType) {
            0 -> LetterScrollerViewHolder(parent, onLetterSelected)
            1 -> FeaturedBrandViewHolder(parent, onFeaturedBrandClicked)
            2 -> SectionViewHolder(parent)
            // Callback order differs between holders: BrandViewHolder takes the favourite callback
            // first, ComposeBrandViewHolder takes the item callback first.
            3 -> BrandViewHolder(parent, onFavouriteIconClicked, onItemClick)
            4 -> ComposeBrandViewHolder(parent, vennConfig, onItemClick, onFavouriteIconClicked)
            5 -> HeaderViewHolder(parent)
            else -> throw ArrayIndexOutOfBoundsException(viewType)
        }
    }

    class BrandItemDiffCallback : DiffUtil.ItemCallback<BrandsListItem>() {
        /**
         * Identity is class only, so any two items of the same subtype count as one item. For
         * example, the list [Section, Brand X] replaced by [Section, Brand Y] compares X with Y at
         * position 1. Their contents differ, so DiffUtil reports a change there rather than a
         * remove plus insert.
         */
        override fun areItemsTheSame(oldItem: BrandsListItem, newItem: BrandsListItem): Boolean {
            // Item will be the same if it is the same class
            return oldItem::class.java == newItem::class.java
        }

        override fun areContentsTheSame(oldItem: BrandsListItem, newItem: BrandsListItem): Boolean {
            // Contents are compared with the item type's equals.
            return oldItem == newItem
        }
    }
}
