/*
 * Feeds a pager with one gallery page per entry in items, built fresh in instantiateItem and
 * removed in destroyItem. Each page loads its image at once if already attached, or else through
 * an ImageAttachListener on first attach; the image is scaled to fit for "aspectFit" and cropped
 * otherwise. A tap on the image asks the page's router to show the count for the product id.
 */
package app.modular.product

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import app.shared.image.ImageConfig
import coil.load

class ImagePagerAdapter(
    private val context: Context,
    private val scaleType: String
) : PagerAdapter() {
    val items = ArrayList<ImageConfig>()
    var productId: String = ""

    override fun getCount(): Int = items.size

    /**
     * The page object is the view itself, since instantiateItem returns the view it adds to the
     * container.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val galleryImageView = GalleryImageView(context)
        val imageUrl = items[position].url
        // Captured now, so the click handler keeps the id this page was built with even if
        // productId changes afterwards.
        val currentProductId = productId
        // The image is only loaded once the view is attached to a window.
        if (ViewCompat.isAttachedToWindow(galleryImageView)) {
            val imageView = galleryImageView.binding.secondaryView as ImageView
            imageView.load(GalleryImageView.buildSizedImageUrl(galleryImageView, imageUrl)) {
                size(1080, 1080)
            }
        } else {
            galleryImageView.addOnAttachStateChangeListener(
                ImageAttachListener(galleryImageView, galleryImageView, imageUrl)
            )
        }
        (galleryImageView.binding.secondaryView as ImageView).scaleType =
            if (scaleType == "aspectFit") ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP
        galleryImageView.binding.secondaryView.setOnClickListener { galleryImageView.router.showCount(currentProductId, null) }
        collection.addView(galleryImageView)
        // This view is the key that isViewFromObject matches and that destroyItem later removes
        // from the container.
        return galleryImageView
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }
}
