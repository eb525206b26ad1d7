/*
 * Feeds a ViewPager with one zoomable image page per ImageConfig, so the page count always equals
 * the list size. instantiateItem builds the view, adds it to the container and returns the view
 * itself as the page key. isViewFromObject then matches pages by equality, and destroyItem removes
 * that same view.
 */
package app.hilt.base

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import app.shared.image.ImageConfig
import coil.Coil
import coil.request.ImageRequest
import com.dorravex.android.ui.product.GalleryActivity

class GalleryPagerAdapter(activity : GalleryActivity, private val images : List<ImageConfig>) : PagerAdapter() {
    private val context: Context

    init {
        this.context = activity
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return this.images.size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // A new view is built for every page instantiation, and no view is reused across
        // positions.
        val imageView = ZoomableImageView(context, null)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        val uri = Uri.parse(images[position].url)
        // Coil loads the image asynchronously, so the page is added and shown before the image
        // arrives.
        Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).apply {
            data(uri)
            target(imageView)
        }.build())
        collection.addView(imageView, params)
        return imageView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
