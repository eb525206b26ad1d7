/*
 * A ViewPager adapter with one RecyclerView page per key of brandsConfig.brands, filled from
 * pageItems at the same index. instantiateItem builds a page and adds a divider decoration. When
 * the fast scroller state is non-empty and header is set, it also adds a FastScrollerDecoration
 * that draws that header. The page is then tagged with its title. bindPages finds pages already
 * built by that tag and resubmits their lists and decorations. So brandsConfig and pageItems must
 * be set, in key order, before these calls.
 */
package brands.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.core.AppConfig
import brands.BrandsScreenState
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.ui.views.NonSwipingViewPager

class BrandsPagerAdapter(
    private val vennConfig: AppConfig,
    private val listAdapterFactory: () -> BrandsListAdapter
) : PagerAdapter() {

    /**
     * The key order of its brands map sets the page order, the count and the titles.
     */
    var brandsConfig: BrandsScreenState.Ready? = null

    /**
     * Indexed by page position. bindPages reads it with a plain index, which throws unless there
     * is an entry for every key. instantiateItem falls back to an empty page instead.
     */
    val pageItems = ArrayList<List<BrandsListItem>>()

    /**
     * A single view shared by every page's FastScrollerDecoration.
     */
    var header: BrandsFastScroller? = null

    fun bindPages(pager: NonSwipingViewPager) {
        // Pages not yet built have no view with this tag and are skipped; they get their items
        // later in instantiateItem.
        brandsConfig?.brands?.keys?.forEachIndexed { i, value ->
            val recyclerView: RecyclerView? = pager.findViewWithTag(value)
            if (recyclerView != null) {
                // The cast holds for pages built by instantiateItem.
                val brandsAdapter = recyclerView.adapter as BrandsListAdapter
                brandsAdapter.submitList(pageItems[i])
                // Drop previously added decorations before adding fresh ones.
                if (recyclerView.itemDecorationCount > 0) {
                    (recyclerView.itemDecorationCount - 1 downTo 0).forEach {
                        recyclerView.removeItemDecorationAt(it)
                    }
                }
                val divider = ContextCompat.getDrawable(
                    recyclerView.context,
                    R.drawable.brands_list_section_divider
                )
                if (divider != null) {
                    recyclerView.addItemDecoration(
                        DividerItemDecoration(divider, DividerPredicate(brandsAdapter))
                    )
                }
                val hasFastScroller =
                    brandsConfig?.fastScrollerState?.isNotEmpty() == true
                // The decoration's constructor also adds a ScrollerTouchListener to the list.
                // Removing the decoration leaves that listener in place.
                if (hasFastScroller && header != null) {
                    val decoration = FastScrollerDecoration(
                        recyclerView,
                        header!!,
                        vennConfig
                    )
                    recyclerView.addItemDecoration(decoration)
                }
            }
        }
    }

    /**
     * Each page object is the RecyclerView itself, which is why removeView and the equality in
     * isViewFromObject work on it directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)

    override fun getCount() = (brandsConfig?.brands?.size ?: 0)

    /**
     * A position outside the keys gives an empty title instead of throwing.
     */
    override fun getPageTitle(position: Int) =
        (brandsConfig?.brands?.keys?.toList()?.getOrNull(position) ?: "")

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = BrandsViewHolder(container.context, listAdapterFactory())
        val brands = pageItems.getOrNull(position) ?: emptyList()
        val hasFastScroller = brandsConfig?.fastScrollerState?.isNotEmpty() == true
        // Kept as a factory so the decoration can receive this page's RecyclerView, which is
        // created below. capture pins the non-null header.
        var fastScrollerDecoration: ((RecyclerView) -> RecyclerView.ItemDecoration)? = null
        if (hasFastScroller && header != null) {
            val capture = header!!
            fastScrollerDecoration = {
                FastScrollerDecoration(
                    it,
                    capture,
                    vennConfig
                )
            }
        }

        val recyclerView = holder.itemView as RecyclerView
        holder.adapter.submitList(brands)
        // Drop previously added decorations before adding fresh ones.
        if (recyclerView.itemDecorationCount > 0) {
            (recyclerView.itemDecorationCount - 1 downTo 0).forEach {
                recyclerView.removeItemDecorationAt(it)
            }
        }
        val divider = ContextCompat.getDrawable(
            holder.itemView.context,
            R.drawable.brands_list_section_divider
        )
        if (divider != null) {
            // HolderDividerPredicate reads the holder adapter's current list each time it is
            // asked.
            recyclerView.addItemDecoration(
                DividerItemDecoration(divider, HolderDividerPredicate(holder))
            )
        }
        if (fastScrollerDecoration != null) {
            recyclerView.addItemDecoration(fastScrollerDecoration.invoke(recyclerView))
        }

        // The title is the tag that bindPages later searches for to find this page.
        holder.itemView.tag = getPageTitle(position)
        container.addView(holder.itemView, 0)
        return holder.itemView
    }
}
