/*
 * Supplies a ViewPager with zoomable image pages, one per ImageConfig in list order. Each page is
 * built on demand as a full-size PhotoDraweeView loading that image's URL, and the view itself
 * serves as the page key until the pager removes it.
 */
package com.dorravex.android.ui.product

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.dorravex.android.model.config.ImageConfig
import me.relex.photodraweeview.PhotoDraweeView

internal class GalleryActivityAdapter(private val context: Context, private val images: List<ImageConfig>) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the view as its key, so identity is the match test.
        return view == obj
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val photoDraweeView = PhotoDraweeView(context)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        photoDraweeView.setPhotoUri(Uri.parse(images[position].url))
        collection.addView(photoDraweeView, layoutParams)
        return photoDraweeView
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The cast holds because every key this adapter hands out is a view.
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return images.size
    }
}
