/*
 * Supplies a ViewPager with five pages. Each one is a fresh BlogPage styled from the same module
 * config, so every page looks identical. Each page view is also the key object the pager tracks.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.ui.common.util.dpToPx

class BlogPagerAdapter(
    private val context: Context,
    private val moduleConfig: ModuleConfig
) : PagerAdapter() {

    /**
     * instantiateItem returns the page view itself, so a view matches its key only by equality
     * with that same view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val blogPage = BlogPage(context)
        blogPage.setup(moduleConfig)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.topMargin = dpToPx(8)
        params.bottomMargin = dpToPx(8)
        // Start and end margins follow layout direction, unlike left and right.
        params.marginStart = dpToPx(8)
        params.marginEnd = dpToPx(8)
        // The page must be added to the container before it is returned, or the pager shows
        // nothing.
        collection.addView(blogPage, params)
        return blogPage
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getPageTitle(position: Int): CharSequence = ""

    /**
     * The count is fixed and ignores the module config.
     */
    override fun getCount(): Int = 5
}
