/*
 * Builds a compound widget with a caption, a title and a bookmark icon, and fills the two texts
 * from XML attributes. The constructor does its work in this order: inflate the layout, look up
 * the three children, wrap them in a binding, apply the attributes, then tint the icon. setTitle
 * and setCaption write through that binding, so they only work once the constructor has assigned
 * it.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.graphics.DrawableUtils
import app.product.card.ViewUtils
import app.signup.SearchTabsBinding
import app.ui.GradientBitmapUtils
import app.ui.home.OptionSelectedViewBase
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ColorConfig
import javax.inject.Inject

class OptionSelectedView : OptionSelectedViewBase {

    /**
     * This is read inside the constructor, so it must already be injected when the super
     * constructor returns. Reading an unset lateinit property throws.
     */
    @Inject
    lateinit var vennConfig: VennConfig
    private lateinit var binding: SearchTabsBinding

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ): super(context, attrs, 0, 0) {
        // Inflating against this with attachToRoot false lets the root's layout parameters resolve
        // for this parent before addView attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_option_selected_view, this, false)
        addView(view)
        val bookmarkImageView = ViewUtils.findChildViewById(R.id.bookmarkImageView, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bookmarkImageView))
        val captionTextView = ViewUtils.findChildViewById(R.id.captionTextView, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.captionTextView))
        val layout = view as LinearLayout
        val titleTextView = ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView))
        // The LinearLayout root fills both the root slot and the container slot of the binding.
        binding = SearchTabsBinding(layout, bookmarkImageView, captionTextView, layout, titleTextView)

        attrs?.let{ attrs ->
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OptionSelectedView, 0, 0)
            try {
                // Styleable index 1 holds the title and index 0 holds the caption. A missing
                // attribute becomes an empty string.
                this.setTitle(typedArray.getString(1) ?: "")
                this.setCaption(typedArray.getString(0) ?: "")
            } finally {
                typedArray.recycle()
            }
        }

        val gradient: List<ColorConfig>? = vennConfig.info.theme.ctaGradient

        // Tints the bookmark icon with the first two colours of the CTA gradient
        gradient?.let {
            val gradientImageView = binding.bookmarkImageView as ImageView
            // getOrNull yields null when the gradient has fewer than two entries, so a one-colour
            // list passes null as toColor.
            val fromColor = ViewUtils.parseColor(gradient.getOrNull(0)?.color)
            val toColor = ViewUtils.parseColor(gradient.getOrNull(1)?.color)
            // The icon's drawable has to be a VectorDrawable or a BitmapDrawable, or the cast
            // below fails.
            val image: Bitmap = if (gradientImageView.drawable is VectorDrawable) {
                DrawableUtils.toBitmap(gradientImageView.drawable as VectorDrawable)
            } else {
                (gradientImageView.drawable as BitmapDrawable).bitmap
            }
            val gradientBitmap = GradientBitmapUtils.applyGradient(image, fromColor, toColor)
            val drawable = BitmapDrawable(gradientImageView.resources, gradientBitmap)

            gradientImageView.setImageDrawable(drawable)
        }
    }

    fun setCaption(caption: String){
        (binding.captionTextView as TextView).text = caption
    }

    fun setTitle(title: String){
        (binding.titleTextView as TextView).text = title
    }
}
