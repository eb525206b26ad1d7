package app.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Image carousel items adapter
 *
 * @property context Context used to create the item views
 */
class RewardsPagerAdapter(
    private val context: Context
) : PagerAdapter() {

    /**
     * Assigning items does not refresh the pager; callers must call notifyDataSetChanged
     * afterwards.
     */
    var items: List<VImageCarouselImageConfig> = emptyList()

    /**
     * Returns the total number of views in the carousel
     *
     * @return Number of views
     */
    override fun getCount(): Int {
        return items.size
    }

    /**
     * Checks whether the view is the page object returned by [instantiateItem].
     *
     * @param view View to be displayed
     * @param obj Object to be displayed
     * @return True if the view and the object are equal
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Set the view at the specified position
     *
     * @param collection Parent view
     * @param position View's position
     * @return View object at the specified position
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // A new view is built for every page, and nothing is recycled.
        val rewardsItemView = ImageCarouselItemView(context).apply {
            // Throws if position is past items, for example when items shrank without a refresh.
            setup(items[position])
        }

        collection.addView(
            rewardsItemView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // The view itself is the page key, which is why isViewFromObject compares directly and
        // destroyItem casts it back.
        return rewardsItemView
    }

    /**
     * Removes the view at the specified position
     *
     * @param collection Parent view
     * @param position View's position
     * @param view View to remove
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Pages have no title.
     *
     * @param position The position of the title requested
     * @return An empty title
     */
    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
