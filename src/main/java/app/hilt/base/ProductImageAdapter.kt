/*
 * Shows one image per URL in imageUrls, in order. Each cell gets 8.px side margins and an aspect
 * ratio taken from the injected vennConfig. Binding enqueues a Coil load for the cell's URL.
 * vennConfig is a field injection, so it must be set before the first onCreateViewHolder.
 * Assigning imageUrls does not itself notify the adapter of changes.
 */
package app.hilt.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.util.px
import app.ui.util.setAspectRatio
import app.venn.core.VennConfig
import co.tapcart.app.store.R
import coil.imageLoader
import coil.request.ImageRequest
import javax.inject.Inject

// Adapter for the product image list
class ProductImageAdapter : RecyclerView.Adapter<ProductImageViewHolder>() {
    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * getItemCount and onBindViewHolder both read this list, so a position is always an index into
     * it.
     */
    var imageUrls: List<String> = emptyList()

    // inflates a product image cell sized by the configured height multiplier
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductImageViewHolder {
        val config = vennConfig
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_product_image, parent, false)
        val layout = view as ConstraintLayout
        // Fails fast with the id's resource name if the inflated layout has no product image view.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.productImageView) == null) {
            val resourceName = view.resources.getResourceName(R.id.productImageView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Width wraps the content and height fills the parent.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.marginStart = 8.px
        params.marginEnd = 8.px
        layout.layoutParams = params
        layout.setAspectRatio(R.id.productImageView, config.info.heightMultiplier)
        return ProductImageViewHolder(layout)
    }

    // loads the image url at the given position into the holder's image view
    override fun onBindViewHolder(
        holder: ProductImageViewHolder,
        position: Int
    ) {
        val imageUrl = imageUrls[position]
        val imageView = holder.image
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
        // Coil's size(500) requests the image at 500 by 500 pixels instead of the view's measured
        // size.
        request.size(500)
        imageLoader.enqueue(request.build())
    }

    // number of images in the list
    override fun getItemCount() = imageUrls.size
}
