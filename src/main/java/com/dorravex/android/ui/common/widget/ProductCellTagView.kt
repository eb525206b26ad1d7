/*
 * Renders one product tag from its config, either as a remote image or as styled text. With an
 * image URL, the image view is shown and loaded through a Fresco controller, whose listener sizes
 * the view to the image's proportions once the final image arrives. Without a URL, the text label
 * gets a rippling rounded background plus whatever font colour, size, typeface, padding and title
 * the config supplies. Typefaces come from activity-component injection during construction, so a
 * config with a font type depends on that injection having run.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.dorravex.android.R
import com.dorravex.android.model.config.ColorConfig
import com.dorravex.android.model.config.ProductCellTagConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_product_cell_tag.view.*
import timber.log.Timber

class ProductCellTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var typefaces: Typefaces

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_product_cell_tag, this)
        getActivityComponent()?.inject(this)
    }

    fun setup(productCellTagConfig: ProductCellTagConfig) {
        val imageUrl = productCellTagConfig.imageUrl

        // The image branch leaves the text view untouched, and the text branch leaves
        // tagImageView's visibility as it was.
        if (imageUrl != null) {
            tagImageView.visibility = View.VISIBLE
            val controllerListener = object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    // Without image info, the current aspect ratio is kept.
                    if (imageInfo == null) {
                        Timber.e("Could not get image info")
                        return
                    }
                    // For example, a 300 by 100 image gives an aspect ratio of 3.0.
                    tagImageView.setAspectRatio(imageInfo.width.toFloat() / imageInfo.height)
                }

                // Only the final image changes the aspect ratio; failures and intermediate images
                // are ignored.
                override fun onFailure(id: String?, throwable: Throwable?) {}
                override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}
            }
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setControllerListener(controllerListener)
                .build()
            tagImageView.controller = controller
        } else {
            val cellBackground = buildBackground(
                backgroundColor = productCellTagConfig.backgroundColor,
                borderColor = productCellTagConfig.borderColor,
                borderWidth = productCellTagConfig.borderWidth,
                cornerRadius = 2
            )

            cellTagRootLayout.background = cellBackground
            // Each style field is optional, and when one is absent the layout's own value is kept.
            val fontColor = productCellTagConfig.fontColor?.color?.let { color(it) }
            if (fontColor != null) {
                cellTagTextView.setTextColor(fontColor)
            }

            val fontSize = productCellTagConfig.fontSize?.toInt()
            if (fontSize != null) {
                cellTagTextView.setTextSize(fontSize.toFloat())
            }

            val fontType = productCellTagConfig.fontType
            if (fontType != null) {
                val typeface = typefaces.getTypeface(fontType)
                // If the lookup finds nothing, the current typeface stays in place.
                if (typeface != null) {
                    cellTagTextView.typeface = typeface
                }
            }

            val padding = productCellTagConfig.padding?.toInt()?.dpToPx()
            if (padding != null) {
                // Horizontal padding is the converted value, and vertical padding is half of it by
                // integer division, so 21 gives 10 at top and bottom.
                cellTagTextView.setPadding(padding, padding / 2, padding, padding / 2)
            }

            val title = productCellTagConfig.title
            // The title is set even when null, which clears any earlier text.
            cellTagTextView.text = title
        }
    }

    /**
     * Builds a rounded rectangle with a fill and a border inside a RippleDrawable; because the
     * mask is null, the light grey ripple is clipped to that shape. Missing colours become
     * transparent, and a missing width or radius becomes zero.
     */
    private fun buildBackground(
        backgroundColor: ColorConfig?,
        borderColor: ColorConfig?,
        borderWidth: Int?,
        cornerRadius: Int?
    ): Drawable {
        val rippleColor =
            ColorStateList.valueOf(context.getColor(R.color.lightGrey))
        val shape =
            GradientDrawable()
        shape.setColor(backgroundColor?.color?.let { color(it) } ?: context.getColor(R.color.transparent))
        shape.cornerRadius = cornerRadius?.dpToPx()?.toFloat() ?: 0.0f
        shape.setStroke(borderWidth?.dpToPx() ?: 0, borderColor?.color?.let { color(it) }
            ?: context.getColor(R.color.transparent))
        return RippleDrawable(rippleColor, shape, null)
    }
}
