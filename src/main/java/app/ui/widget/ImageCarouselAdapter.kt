/*
 * Binds a list of carousel image configs to inflated view holders. Each item gets its width, an
 * end margin taken from the module padding, optional rounded corners, the image load and its link.
 * The caller sets items and, optionally, buttonLinker. Setting items calls no notify method, so
 * the caller must refresh the adapter itself.
 */
package app.ui.widget

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import co.tapcart.app.id_QaPyGxehK5.R

import coil.load
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import app.venn.core.BasketStore
import app.ui.extensions.inflate
import app.util.dpToPx
import app.util.fitStrategy

internal class ImageCarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by the caller. The item count and binding read it directly by position.
     */
    var items: List<VImageCarouselImageConfig> = listOf()

    /**
     * When this is null, bound views keep whatever buttonLinker they already had, because recycled
     * holders are not reset.
     */
    var buttonLinker: BasketStore? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_v_image_carousel)

        return CarouselImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CarouselImageViewHolder).run {
            val carouselImage = items[position]

            // Copied to a local so the null check and the assignment below see one value even if
            // the var changes.
            val localButtonLinker = buttonLinker

            // A positive width makes the outer view wrap its content, and otherwise it fills the
            // parent. For example, imageWidth 120 gives WRAP_CONTENT outside and 120dp, converted
            // to pixels, on the inner image.
            val layoutParams = FrameLayout.LayoutParams(
                if (carouselImage.imageWidth > 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.layoutParams = layoutParams

            // inner image: fixed width when configured, padding applied as end margin
            val imageLayoutParams = FrameLayout.LayoutParams(
                if (carouselImage.imageWidth > 0) carouselImage.imageWidth.dpToPx else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageLayoutParams.marginEnd = (carouselImage.moduleConfig.attributes.padding ?: 0).dpToPx
            imageView.binding.imageView.layoutParams = imageLayoutParams

            imageView.binding.imageView.load(carouselImage.imageUrl) {
                // The raw radius value, converted only to Float, is used for all four corners.
                // Without a radius, no transformation is added.
                carouselImage.moduleConfig.attributes.imageCornerRadius?.let { radius ->
                    val cornerRadius = radius.toFloat()
                    transformations(
                        RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    )
                }
                fitStrategy("500")
            }

            imageView.link = carouselImage.link

            localButtonLinker?.let {
                imageView.buttonLinker = it
            }
        }
    }
}
