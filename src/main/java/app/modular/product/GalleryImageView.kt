package app.modular.product

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.crypto.ShopView
import app.signup.TextAndImageBinding
import logging.Logger2
import co.tapcart.app.store.R

/**
 * Shows a single gallery image.
 */
class GalleryImageView(context: Context) : BaseCustomView(context, null, 0, 0, 6) {

    val binding: TextAndImageBinding

    init {
        val root = LayoutInflater.from(this.context).inflate(R.layout.view_v_gallery_image, this, false)
        addView(root)
        val imageView = ViewBindings.findChildViewById<ImageView>(root, R.id.imageView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imageView)
            )
        binding = TextAndImageBinding(root as FrameLayout, imageView, 2)
    }

    lateinit var router: ShopView


    companion object {
        /**
         * For Shopify image URLs, rewrites the file name so that it asks for a clamped image size.
         * Any other URL, or one that fails to parse, is returned unchanged.
         */
        @JvmStatic
        fun buildSizedImageUrl(galleryImageView: GalleryImageView, string: String): String {
            try {
                val imageUrl = string
                val authority = Uri.parse(imageUrl).authority
                // Only hosts containing "shopify" are rewritten. A null or empty authority leaves
                // the URL as it is.
                if (!authority.isNullOrEmpty() && authority.contains("shopify")) {
                    val imageSize = 1080
                    // 1080 is clamped to 1000, so width and height are always both 1000.
                    val w = imageSize.coerceIn(50, 1000)
                    val h = imageSize.coerceIn(50, 1000)
                    val imageName = Uri.parse(imageUrl).lastPathSegment
                    // A sized name such as "shirt_200x300.jpg" has "200x300" replaced, giving
                    // "shirt_1000x1000.jpg"; the character after the size is kept.
                    if (imageName != null && imageName.contains(("\\d+x\\d+." as String).toRegex())) {
                        return imageUrl.replace(imageName, ("\\d+x\\d+(?=.)" as String).toRegex().replace(imageName, "${w}x${h}"))
                    } else if (imageName != null) {
                        // "shirt.jpg" becomes "shirt_1000x1000.jpg". A name with no dot gives
                        // index -1, so the set throws and the catch returns the URL unchanged.
                        val nameSplit = imageName.split(".").toMutableList()
                        // Suffix the size to the part before the last one (the name before the extension)
                        val index = nameSplit.lastIndex - 1
                        nameSplit[index] = nameSplit.getOrNull(index)?.let { "${it}_${w}x${h}" } ?: imageName
                        Logger2.log(imageUrl.replace(imageName, nameSplit.joinToString(".")))
                        // String.replace swaps every occurrence of the name in the URL, not only
                        // the last path segment.
                        return imageUrl.replace(imageName, nameSplit.joinToString("."))
                    }
                }
            } catch (e: Exception) {

            }
            return string
        }
    }

}
