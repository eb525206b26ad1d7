/*
 * Builds one VGalleryImage page per image for a ViewPager. instantiateItem returns the page view
 * itself as its key object, so isViewFromObject only compares the two, and destroyItem removes
 * that same view.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.dorravex.android.model.config.ImageConfig
import com.dorravex.android.model.config.ModuleConfig

class VGalleryAdapter(private val context: Context, private val moduleConfig: ModuleConfig, private val images : List<ImageConfig>) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The position indexes straight into images and must stay below getCount.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = VGalleryImage(context)
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setup(images[position].url)
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // An empty list yields a pager with no pages.
        return images.size
    }
}
