/*
 * Custom view that inflates a tag layout and styles it from a ProductCellTagConfig. The init block
 * binds the frame, label and image into a FrameListBinding and throws if either child is missing.
 * setup then either shows the image from imageUrl, or builds a rounded, bordered ripple background
 * and applies color, size, font, padding and title to the label. typefaces must be assigned before
 * setup receives a config with a fontType, or the lateinit access throws.
 */
package app.tag

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.crypto.TypefaceProvider
import coil.load
import app.product.card.ViewUtils
import app.signup.FrameListBinding
import app.util.DimensionUtils
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ProductCellTagConfig

class ProductCellTagView(context: Context) : BaseProductCellTagView(context, null, 0, 0) {

    lateinit var typefaces: TypefaceProvider

    private lateinit var binding: FrameListBinding

    init {
        // Inflates the tag layout and binds its child views
        val view = LayoutInflater.from(context).inflate(R.layout.view_product_cell_tag, this, false)
        addView(view)
        val layout = view as FrameLayout
        // missingId always holds the ID being looked up next, so the exception names the first
        // child that was not found.
        var missingId = R.id.cellTagTextView
        val cellTagTextView = ViewUtils.findChildViewById(R.id.cellTagTextView, view) as TextView?
        if (cellTagTextView != null) {
            missingId = R.id.tagImageView
            val tagImageView = ViewUtils.findChildViewById(R.id.tagImageView, view) as ImageView?
            if (tagImageView != null) {
                // The binding is assigned only when both children exist; otherwise the check below
                // reports missingId.
                binding = FrameListBinding(layout, layout, cellTagTextView, tagImageView, 3)
            }
        }
        if (!this::binding.isInitialized) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    fun setup(productCellTagConfig: ProductCellTagConfig) {
        val imageUrl = productCellTagConfig.imageUrl
        // With an image URL, the image is made visible and loaded with Coil, and none of the
        // background or label styling below runs.
        if (imageUrl != null) {
            (binding.tagImageView as ImageView).visibility = View.VISIBLE
            val tagImageView = binding.tagImageView as ImageView
            tagImageView.load(imageUrl)
        } else {
            val background = productCellTagConfig.backgroundColor
            val borderColor = productCellTagConfig.borderColor
            val borderSize = productCellTagConfig.borderWidth

            val rippleColorStateList = ColorStateList.valueOf(
                context.getColor(R.color.lightGrey)
            )

            val shape = GradientDrawable()
            // A missing background color falls back to the transparent color resource.
            shape.setColor(
                background?.color?.let { ViewUtils.parseColor(it) }
                    ?: context.getColor(R.color.transparent)
            )
            shape.cornerRadius = DimensionUtils.dpToPx(corner_radius).toFloat()

            // A null borderWidth gives a zero-width stroke, so no border is drawn; a missing
            // border color falls back to transparent.
            shape.setStroke(
                if (borderSize != null) DimensionUtils.dpToPx(borderSize) else 0,
                borderColor?.color?.let { ViewUtils.parseColor(it) }
                    ?: context.getColor(R.color.transparent)
            )

            // A light grey ripple is layered over the shape with no separate mask, and it replaces
            // the frame's background.
            val rippleDrawable = RippleDrawable(rippleColorStateList, shape, null)

            (binding.container as FrameLayout).background = rippleDrawable
            productCellTagConfig.fontColor?.color?.let {
                (binding.cellTagTextView as TextView).setTextColor(ViewUtils.parseColor(it))
            }

            productCellTagConfig.fontSize?.let {
                (binding.cellTagTextView as TextView).textSize = it.toInt().toFloat()
            }

            productCellTagConfig.fontType?.let {
                // A font type the provider cannot resolve leaves the label's current typeface
                // unchanged.
                typefaces.typefaceFor(it)?.let { typeface ->
                    (binding.cellTagTextView as TextView).typeface = typeface
                }
            }

            productCellTagConfig.padding?.let {
                // Horizontal padding is the full converted value and vertical padding is half of
                // it. For example, 10 px gives 10, 5, 10, 5, and 11 px gives 11, 5, 11, 5 because
                // integer division rounds down.
                val padding = DimensionUtils.dpToPx(it.toInt())
                (binding.cellTagTextView as TextView).setPadding(padding, padding / 2, padding, padding / 2)
            }
            (binding.cellTagTextView as TextView).text = productCellTagConfig.title
        }
    }

    companion object {
        const val corner_radius: Int = 2
    }
}

// The tag's views in the merged FrameListBinding: the frame, the label, then the image.
private val FrameListBinding.container: View get() = secondFrame
private val FrameListBinding.cellTagTextView: View get() = titleText
private val FrameListBinding.tagImageView: View get() = progressBar
