/*
 * A custom button view that inflates a layout holding a Button and a ProgressBar, styles both from
 * the injected theme config and then from XML attributes. The constructor inflates and binds the
 * layout, applies the theme background and title color, and finally reads the VennButton
 * attributes. The isLoading property swaps the label for the spinner and toggles the inner
 * button's enabled state, while enabled state and click listeners are forwarded to the inner
 * Button rather than the container. Several methods later replace the button background, some with
 * a ripple-wrapped gradient and some with a plain drawable.
 */
package com.dorravex.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.venn.core.VennConfig
import base.BaseVennView
import app.signup.BasketActivityBinding
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ColorConfig
import com.dorravex.model.config.FontType
import app.crypto.TypefaceProvider
import javax.inject.Inject
import theme.BorderStyle
import app.product.card.ViewUtils
import app.ui.util.parseColor
import app.ui.util.toPx

class VennButton(context: Context, attrs: AttributeSet?) :
    BaseVennView(context, attrs, 0, 0) {

    /**
     * Read during init, so both injected fields must already be assigned when the constructor body
     * runs, or the lateinit access throws.
     */
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var typefaces: TypefaceProvider

    /**
     * Assigned once in init; every later access goes through safe calls, so methods do nothing if
     * it is null.
     */
    private var binding: BasketActivityBinding? = null
    /**
     * Label restored when loading ends; it is set only from the vb_text attribute, so
     * setButtonText changes the shown text but a later isLoading = false shows this value again.
     */
    private var buttonText: String = ""

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so addView can attach it explicitly as this view's only
        // child.
        val view = inflater.inflate(R.layout.view_venn_button, this, false)
        addView(view)

        // Bind the inflated layout, failing if a required child view is missing
        val button = ViewUtils.findChildViewById(R.id.button, view) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
        val progressBar = ViewUtils.findChildViewById(R.id.progressBar, view) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
        binding = BasketActivityBinding(view as ConstraintLayout, button, progressBar, 2)

        val theme = vennConfig.themeConfig

        binding?.button?.background = createGradientBackground(
            backgroundColor = theme.ctaBackgroundColor,
            ctaGradient = theme.ctaGradient,
            borderRadius = theme.ctaCornerRadius,
            strokeWidth = theme.ctaBorderWidth,
            strokeColor = theme.ctaBorderColor
        )


        val textColorInt = ViewUtils.parseColor(theme.ctaTitleColor.color)
        binding?.button?.setTextColor(textColorInt)

        // The spinner uses the title color so it stays visible on the same background as the text.
        binding?.progressBar?.indeterminateTintList =
            ColorStateList.valueOf(textColorInt)


        attrs?.let {
            val styledAttributes = context.theme.obtainStyledAttributes(
                it,
                R.styleable.VennButton,
                DEFAULT_FLAGS,
                DEFAULT_FLAGS
            )

            try {
                buttonText = styledAttributes.getString(R.styleable.VennButton_vb_text) ?: ""

                val enabledAttr = styledAttributes.getBoolean(R.styleable.VennButton_vb_enabled, true)
                // buttonText must be read first because this setter writes it back into the button
                // when loading is false.
                isLoading = styledAttributes.getBoolean(R.styleable.VennButton_vb_loading, false)
                // The setter already forced the enabled state, so the attribute only applies when
                // not loading; vb_loading true with vb_enabled true still leaves the button
                // disabled.
                if (!isLoading) isEnabled = enabledAttr

                var textSize = styledAttributes.getDimensionPixelSize(R.styleable.VennButton_vb_textSize, 0)
                // A result of 0 means the attribute is absent, so the layout's own text size is
                // kept.
                if (textSize > 0) {
                    binding?.button?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }


                val iconRes = styledAttributes.getResourceId(R.styleable.VennButton_vb_textStartIcon, 0)
                // A start icon also gets zero drawable padding and padding of 18 and 8 converted
                // with toPx, replacing the layout padding.
                if (iconRes != 0) {
                    binding?.button?.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
                    binding?.button?.compoundDrawablePadding = 0
                    val hPadding = 18.toPx()
                    val vPadding = 8.toPx()
                    binding?.button?.setPaddingRelative(hPadding, vPadding, hPadding, vPadding)
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                styledAttributes.recycle()
            }
        }
    }

    /**
     * A non-empty gradient takes precedence over backgroundColor; with neither, the fill is white.
     * Null radius gives square corners and null stroke width gives a width of 1 converted with
     * toPx. The result is wrapped in a light grey ripple with no mask layer.
     */
    fun createGradientBackground(
        backgroundColor: ColorConfig?,
        ctaGradient: List<ColorConfig>?,
        borderRadius: Int?,
        strokeWidth: Int?,
        strokeColor: ColorConfig?
    ): RippleDrawable {

        val colorList = ColorStateList.valueOf(context.getColor(R.color.lightGrey))

        val gradientDrawable = GradientDrawable().apply {
            if (!ctaGradient.isNullOrEmpty()) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // Colors run left to right in list order, so two entries give a horizontal blend
                // from the first to the second.
                colors = ctaGradient.map { ViewUtils.parseColor(it.color) }.toIntArray()
            } else {
                val bgColor = backgroundColor?.color
                setColor(if (bgColor != null) ViewUtils.parseColor(bgColor) else context.getColor(R.color.white))
            }

            cornerRadius = borderRadius?.toPx()?.toFloat() ?: 0f
            setStroke(
                strokeWidth?.toPx() ?: 1.toPx(),
                parseColor(strokeColor?.color))
        }

        return RippleDrawable(colorList, gradientDrawable, null)
    }

    /**
     * Builds a plain drawable with no ripple. When a border color is present only bgColor fills
     * it, and nothing if bgColor is null; otherwise the fill falls back to white. The corner
     * radius is used as given, not passed through toPx.
     */
    fun applyButtonStyle(bgColor: String?, style: BorderStyle?) {
        val drawable = GradientDrawable()
        if (!style?.color.isNullOrEmpty()) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            if (bgColor != null) {
                drawable.setColor(ViewUtils.parseColor(bgColor))
            }
        } else {
            drawable.setColor(bgColor?.let { ViewUtils.parseColor(it) } ?: context.getColor(R.color.white))
        }
        drawable.cornerRadius = style?.cornerRadius?.toFloat() ?: 0f
        val borderWidth = style?.width?.toPx() ?: 1.toPx()
        drawable.setStroke(borderWidth, parseColor(style?.color))
        binding?.button?.background = drawable
    }

    fun applyBorder(bgColor: ColorConfig?, borderColor: ColorConfig?, borderWidth: Float?, borderRadius: Float?) {

        // Gradient is disabled here, and the float sizes are truncated, so a width of 1.5 becomes
        // 1 before conversion.
        binding?.button?.background = createGradientBackground(
            backgroundColor = bgColor,
            ctaGradient = null,
            borderRadius = borderRadius?.toInt(),
            strokeWidth = borderWidth?.toInt(),
            strokeColor = borderColor,
        )
    }

    /**
     * Each null argument leaves that property unchanged; textSize goes through
     * Button.setTextSize(float), so it is read in scaled-pixel units.
     */
    fun applyTextStyle(textSize: Float?, textColor: Int?, fontType: FontType?, isAllCaps: Boolean?) {
        textColor?.let { binding?.button?.setTextColor(it) }
        fontType?.let { typefaces.typefaceFor(it)?.let { binding?.button?.typeface = it } }
        textSize?.let { binding?.button?.textSize = it }
        isAllCaps?.let { binding?.button?.isAllCaps = it }
    }

    /**
     * Turning loading off always enables the button, regardless of its state before loading
     * started.
     */
    var isLoading: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding?.progressBar?.visibility = VISIBLE
                binding?.button?.text = ""
                isEnabled = false
            } else {
                binding?.progressBar?.visibility = GONE
                binding?.button?.text = buttonText
                isEnabled = true
            }
        }

    fun setIsLoadingSafely(value: Boolean){
        // Defers the change through the view's message queue so it runs on the UI thread.
        post{ isLoading = value }
    }

    fun setAllCaps(value: Boolean) {
        binding?.button?.isAllCaps = value
    }

    fun setButtonBackgroundColor(color: ColorConfig) {
        val theme = vennConfig.themeConfig
        // The passed color is only used when the theme has no gradient, since a non-empty
        // ctaGradient overrides it.
        binding?.button?.background = createGradientBackground(
            backgroundColor = color,
            ctaGradient = theme.ctaGradient,
            borderRadius = theme.ctaCornerRadius,
            strokeWidth = theme.ctaBorderWidth,
            strokeColor = theme.ctaBorderColor
        )
    }

    fun setButtonText(text: String){
        binding?.button?.text = text
    }

    fun setTypeface(typeface: Typeface){
        binding?.button?.typeface = typeface
    }

    fun setBackgroundColor(color: String?) {
        // Replaces the background with a flat color, dropping the ripple, border and corner
        // radius.
        binding?.button?.setBackgroundColor(parseColor(color))
    }

    /**
     * Only the inner Button changes; the container's own enabled state is left as it is.
     */
    override fun setEnabled(value: Boolean) {
        binding?.button?.isEnabled = value
    }

    override fun isEnabled(): Boolean {
        // Reports false when the binding is null.
        return binding?.button?.isEnabled == true
    }

    /**
     * The listener is attached to the inner Button, which receives the touches, not to this
     * container.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding?.button?.setOnClickListener(listener)
    }

    companion object{
        /**
         * Passed as both defStyleAttr and defStyleRes, so no default style supplies attribute
         * values.
         */
        private const val DEFAULT_FLAGS = 0
    }
}
