/*
 * Builds a configurable button by inflating a layout with an inner Button, a title TextView and
 * image views, then restyling those children from a ModuleConfig's attributes. Callers construct
 * it, then call setup or setupSubButton to set the title, images, text style and background;
 * setupSelectedButton can follow to layer selected-state styling over that result. Every
 * background comes from buildButtonBackground, a grey ripple over a GradientDrawable shape, while
 * loadImage shows and optionally tints the side images. Click listeners go to the inner Button,
 * and font lookups rely on typefaces having been injected during construction.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.R
import com.dorravex.android.model.config.Alignment
import com.dorravex.android.model.config.ColorConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.setWidth
import com.dorravex.android.ui.module.util.loadUrl
import com.dorravex.android.ui.module.util.loadWrappedHeightWidthUrl

import javax.inject.Inject

class StyledButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Filled by injection in init and read only when a font type is configured.
     */
    @Inject
    lateinit var typefaces: Typefaces

    init {
        // Runs after the FrameLayout constructor, so the children exist before any setup call.
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflating with this as the root attaches the layout's views as children, which is what
        // lets every later findViewById resolve them.
        inflate(context, R.layout.view_styled_button, this)
        // Injection happens only when an activity component is found, and typefaces must be set
        // before any setup call that reads a font type.
        getActivityComponent(this)?.inject(this)
    }

    /**
     * Sets up the button with the given module configuration and optional button index.
     * @param moduleConfig The module configuration.
     * @param buttonIndex The index of the button's title and image in the module attributes, or -1 for none.
     */
    fun setup(moduleConfig: ModuleConfig, buttonIndex: Int = -1) {

        val attributes = moduleConfig.attributes

        // Set width
        attributes.width?.let {
            // Width is configured in dp and applied in pixels.
            setWidth(this, it.dpToPx())
        }

        // Set button title
        val title = if (buttonIndex >= 0) {
            // getOrNull yields null for an index past the list, so index 3 with two titles leaves
            // the layout's text unchanged.
            attributes.titles?.getOrNull(buttonIndex)
        } else {
            attributes.title
        }
        // An empty title is treated like a missing one.
        title?.takeIf { it.isNotEmpty() }?.let { titleText ->
            findViewById<TextView>(R.id.titleTextView).text = titleText
        }

        // Set button image
        val image = if (buttonIndex >= 0) {
            // Only indexed buttons get a main image, because the default index of -1 always yields
            // null here.
            attributes.images.getOrNull(buttonIndex)
        } else {
            null
        }
        image?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
            findViewById<SimpleDraweeView>(R.id.imageMain).apply {
                // This view is made visible only here, so buttons without an image keep the
                // visibility set in the layout.
                visibility = View.VISIBLE
                loadUrl(imageUrl)
            }
        }

        // Style button and text for all buttons
        attributes.capitalised?.let {
            findViewById<TextView>(R.id.titleTextView).isAllCaps = it
        }

        attributes.fontType?.let {
            typefaces.getTypeface(it)?.let {
                findViewById<TextView>(R.id.titleTextView).typeface = it
            }
        }

        attributes.fontSize?.let {
            // The single-argument setTextSize uses sp units, matching the explicit sp unit used
            // for the selected size.
            findViewById<TextView>(R.id.titleTextView).setTextSize(it.toFloat())
        }

        attributes.fontColor?.let {
            findViewById<TextView>(R.id.titleTextView).setTextColor(it.color.color())
        }

        // A side image needs both a URL and a position, and positions other than left or right are
        // ignored.
        attributes.imageUrl?.let { imageUrl ->
            attributes.imagePosition?.let { alignment ->
                when (alignment) {
                    Alignment.left -> loadImage(
                        findViewById<SimpleDraweeView>(R.id.imageStart),
                        imageUrl,
                        attributes.imageTint?.color
                    )
                    Alignment.right -> loadImage(
                        findViewById<SimpleDraweeView>(R.id.imageEnd),
                        imageUrl,
                        attributes.imageTint?.color
                    )
                    else -> { /* no-op */ }
                }
            }
        }

        // The background is always replaced. With no attributes set, the result is a black fill
        // with square corners and no stroke.
        findViewById<Button>(R.id.buttonView).background = buildButtonBackground(
            attributes.buttonColor?.color,
            attributes.buttonGradient,
            attributes.borderRadius,
            attributes.borderWidth?.toFloat(),
            attributes.borderColor?.color

        )
    }

    /**
     * Applies the selected styling from the given module configuration.
     * @param moduleConfig The module configuration.
     */
    fun setupSelectedButton(moduleConfig: ModuleConfig) {
        val attributes = moduleConfig.attributes

        // Style for selected button
        attributes.selectedFontColor?.let {
            findViewById<TextView>(R.id.titleTextView).setTextColor(
                it.color.color()
            )
        }

        // Selected radius and border settings take effect only when a selected button color is
        // present. Gradient is passed as null, so a selected button is always a solid fill.
        if (attributes.selectedButtonColor != null) {
            findViewById<Button>(R.id.buttonView).background = buildButtonBackground(
                attributes.selectedButtonColor?.color,
                null,
                attributes.selectedBorderRadius,
                attributes.selectedBorderWidth?.toFloat() ?: 0f,
                attributes.selectedBorderColor?.color
            )
        }

        attributes.selectedFontSize?.let {
            // The title is reached through middleLayout here but directly in setup. Both lookups
            // use the same id.
            findViewById<LinearLayout>(R.id.middleLayout)
                .findViewById<TextView>(R.id.titleTextView)
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }

        attributes.selectedFontType?.let {
            typefaces.getTypeface(it)?.let {
                findViewById<LinearLayout>(R.id.middleLayout)
                    .findViewById<TextView>(R.id.titleTextView).typeface = it
            }
        }
    }

    /**
     * A gradient takes precedence over color: two gradient entries give a left-to-right blend and
     * color is ignored. A null color falls back to black, a null radius gives square corners, and
     * a stroke is drawn only for a width above zero, in black unless borderColor is given.
     */
    private fun buildButtonBackground(
        color: String?,
        gradientColors: List<ColorConfig>?,
        borderRadius: Int?,
        borderWidth: Float?,
        borderColor: String?
    ): Drawable {
        val rippleHighlight = ColorStateList.valueOf(context.getColor(R.color.lightGrey))
        val shape = GradientDrawable().apply {
            if (gradientColors != null) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = gradientColors.map {
                    it.color.color()
                }.toIntArray()
            } else {
                if (color != null) {
                    setColor(color.color())
                } else {
                    setColor(context.getColor(R.color.black))
                }
            }
            cornerRadius = (borderRadius?.dpToPx() ?: 0).toFloat()
            if (borderWidth != null && borderWidth > 0f) {
                // Border width is converted from dp to pixels just like the radius.
                setStroke((borderWidth.dpToPx()), borderColor?.color() ?: context.getColor(R.color.black))
            }
        }
        // The shape sits under a light grey ripple, which gives the button its touch feedback.
        return RippleDrawable(rippleHighlight, shape, null)
    }

    /**
     * Mirrors setup but reads the button-prefixed attributes, has no main image, font type or
     * gradient, and sets the title even when it is empty.
     */
    fun setupSubButton(moduleConfig: ModuleConfig) {
        val attributes = moduleConfig.attributes

        // Set button title
        attributes.buttonTitle?.let {
            findViewById<TextView>(R.id.titleTextView).text = it
        }

        // Style text for all buttons
        attributes.buttonCapitalised?.let {
            findViewById<TextView>(R.id.titleTextView).isAllCaps = it
        }

        attributes.buttonFontColor?.let {
            findViewById<TextView>(R.id.titleTextView).setTextColor(it.color.color())
        }

        attributes.buttonFontSize?.let {
            // Sizes are again in sp.
            findViewById<TextView>(R.id.titleTextView).setTextSize(it.toFloat())
        }

        attributes.buttonImageUrl?.let { imageUrl ->
            attributes.buttonImagePosition?.let { alignment ->
                when (alignment) {
                    Alignment.left -> loadImage(
                        findViewById<SimpleDraweeView>(R.id.imageStart),
                        imageUrl,
                        attributes.buttonImageTint?.color
                    )
                    Alignment.right -> loadImage(
                        findViewById<SimpleDraweeView>(R.id.imageEnd),
                        imageUrl,
                        attributes.buttonImageTint?.color
                    )
                    else -> { /* no-op */ }
                }
            }
        }

        findViewById<Button>(R.id.buttonView).background = buildButtonBackground(
            attributes.buttonColor?.color,
            null,
            attributes.buttonBorderRadius,
            attributes.buttonBorderWidth?.toFloat(),
            attributes.buttonBorderColor?.color
        )
    }

    /**
     * Makes the image visible before loading so the wrapped-size image can show. A tint is applied
     * only when a color string is given.
     */
    private fun loadImage(imageView: SimpleDraweeView, url: String, color: String?) {
        imageView.visibility = View.VISIBLE
        loadWrappedHeightWidthUrl(imageView, url)
        color?.let {
            // The int overload of setColorFilter tints the image using SRC_ATOP.
            imageView.setColorFilter(it.color())
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Listeners go to the inner Button, since it takes the touches. A listener left on the
        // frame itself would not see taps on the button area.
        findViewById<Button>(R.id.buttonView).setOnClickListener(l)
    }
}
