/*
 * Defers an image load until the gallery view reaches a window, then loads the sized image URL
 * into its secondary image view at 1080 by 1080.
 */
package app.modular.product

import android.view.View
import android.widget.ImageView
import coil.load

class ImageAttachListener(
    itemView: GalleryImageView,
    private val item: GalleryImageView,
    private val imageUrl: String
) : View.OnAttachStateChangeListener {
    private val itemView: View = itemView

    override fun onViewAttachedToWindow(view: View) {
        // Unregisters itself first, so a later detach and re-attach does not load the image a
        // second time.
        itemView.removeOnAttachStateChangeListener(this)
        val imageView = item.binding.secondaryView as ImageView
        imageView.load(GalleryImageView.buildSizedImageUrl(item, imageUrl)) {
            size(1080, 1080)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
