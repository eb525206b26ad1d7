/*
 * A custom button that wraps an inner button and a progress bar, styled from the injected theme
 * config. Construction injects dependencies, inflates the layout, applies the theme background and
 * title colour, then reads XML attributes. The loading state is tied to the progress bar's
 * visibility: while loading, the text is hidden and the inner button is disabled, and leaving it
 * restores the stored text. Enabled state and click listeners are forwarded to the inner button
 * rather than kept on the outer layout.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ColorConfig
import com.dorravex.android.model.config.FontType
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent

import kotlinx.android.synthetic.main.view_venn_button.view.button
import kotlinx.android.synthetic.main.view_venn_button.view.progressBar

import javax.inject.Inject

class VennButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Text to show outside the loading state, so it can be put back after the text is cleared
     * while loading.
     */
    private var buttonText: String = ""

    init {
        init(attrs)
    }

    /**
     * Injection must come before reading vennConfig, and inflation before any use of button or
     * progressBar.
     */
    private fun init(attrs: AttributeSet?) {
        getActivityComponent(this)?.inject(this)
        inflate(context, R.layout.view_venn_button, this)

        val themeConfig = vennConfig.themeConfig

        button.background = buildButtonBackground(
            color = themeConfig.ctaBackgroundColor,
            gradientColors = themeConfig.ctaGradient,
            borderRadius = themeConfig.ctaCornerRadius,
            borderWidth = themeConfig.ctaBorderWidth,
            borderColor = themeConfig.ctaBorderColor.color
        )
        // The same title colour tints the progress spinner, so it matches the text it replaces.
        val titleColor = color(themeConfig.ctaTitleColor.color)
        button.setTextColor(titleColor)
        progressBar.indeterminateTintList = ColorStateList.valueOf(titleColor)

        attrs?.run {
            // Styled attributes are read by index: 2 as text, 0 as enabled (default true), 1 as
            // loading (default false), 3 as a pixel text size.
            context.theme.obtainStyledAttributes(
                this, R.styleable.VennButton, 0, 0
            ).apply {
                try {
                    buttonText = getString(2) ?: ""
                    val enabled = getBoolean(0, true)
                    isLoading = getBoolean(1, false)
                    // Leaving the loading state enables the button, so the enabled attribute is applied afterwards
                    if (!isLoading) {
                        isEnabled = enabled
                    }
                    getDimensionPixelSize(3, 0).run {
                        // A size of 0, which is also the default when the attribute is absent,
                        // keeps the layout's own text size.
                        if (this > 0) {
                            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.toFloat())
                        }
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Derived only from progress bar visibility, so it has no separate backing field.
     */
    var isLoading: Boolean
        get() = progressBar.visibility == View.VISIBLE
        set(value) {
            if (value) {
                progressBar.visibility = View.VISIBLE
                button.text = ""
                isEnabled = false
            } else {
                progressBar.visibility = View.GONE
                button.text = buttonText
                isEnabled = true
            }
        }

    fun setIsLoadingSafely(isLoading: Boolean) {
        // Defers the change to the view's message queue, so it runs later on the UI thread rather
        // than at once.
        post { this.isLoading = isLoading }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }

    /**
     * Storing the text as well means a later exit from loading shows this text.
     */
    fun setButtonText(text: String) {
        buttonText = text
        button.text = text
    }

    override fun isEnabled(): Boolean {
        return button.isEnabled
    }

    /**
     * Only the inner button's state changes; the outer layout keeps its own enabled flag.
     */
    override fun setEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    fun setAllCaps(allCaps: Boolean) {
        button.isAllCaps = allCaps
    }

    fun setButtonBackgroundColor(color: ColorConfig) {
        val themeConfig = vennConfig.themeConfig

        button.background = buildButtonBackground(
            color = color,
            gradientColors = themeConfig.ctaGradient,
            borderRadius = themeConfig.ctaCornerRadius,
            borderWidth = themeConfig.ctaBorderWidth,
            borderColor = themeConfig.ctaBorderColor.color
        )
    }

    /**
     * The size is set through textSize, so it is in scaled pixels; an unknown font type keeps the
     * current typeface.
     */
    fun setButtonText(fontSize: Float, fontColor: Int, fontType: FontType) {
        button.setTextColor(fontColor)
        typefaces.getTypeface(fontType)?.let { button.typeface = it }
        button.textSize = fontSize
    }

    private fun buildButtonBackground(
        color: ColorConfig?,
        gradientColors: List<ColorConfig>?,
        borderRadius: Int?,
        borderWidth: Int?,
        borderColor: String?
    ): Drawable {
        val rippleColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))
        val contentDrawable = GradientDrawable()
        // A non-empty gradient wins over the solid colour, so a colour passed to
        // setButtonBackgroundColor shows only when the theme has no gradient.
        when {
            gradientColors.isNullOrEmpty() -> contentDrawable.setColor(color?.color?.let { color(it) } ?: context.getColor(R.color.white))
            else -> {
                contentDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                contentDrawable.colors = gradientColors.map { color(it.color) }.toIntArray()
            }
        }

        // Theme values are in dp; for example a radius of 8 becomes dpToPx(8) pixels, with no
        // rounding when it is null.
        contentDrawable.cornerRadius = borderRadius?.let { dpToPx(it).toFloat() } ?: 0f
        contentDrawable.setStroke(
            borderWidth?.let { dpToPx(it) } ?: dpToPx(1),
            borderColor?.let { color(it) } ?: context.getColor(R.color.black)
        )

        // With a null mask, the ripple is bounded by the content drawable, so it follows the
        // rounded shape.
        return RippleDrawable(rippleColor, contentDrawable, null)
    }
}
