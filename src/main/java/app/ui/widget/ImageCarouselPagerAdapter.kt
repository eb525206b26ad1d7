/*
 * Pager adapter with a fixed page count, where each page is a new BlogPageView set up with the
 * same module config. instantiateItem adds the page to the container and returns the view itself
 * as the page key. For that reason isViewFromObject only compares the view with the key, and
 * destroyItem casts the key back to a View to remove it.
 */
package app.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import app.util.dp
import com.dorravex.model.config.ModuleConfig

class ImageCarouselPagerAdapter(
    private val context: Context, private val config: ModuleConfig
) : PagerAdapter() {
    override fun getCount() = 5

    /**
     * Every page gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence = ""

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * A new view is created each time a page is instantiated; no view is reused.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any =
        BlogPageView(context).also { itemView ->
            itemView.setup(config)
            // The margins are built but the page is added without these params
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = 8.dp
                bottomMargin = 8.dp
                marginStart = 8.dp
                marginEnd = 8.dp
            }
            collection.addView(itemView)
        }

    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
