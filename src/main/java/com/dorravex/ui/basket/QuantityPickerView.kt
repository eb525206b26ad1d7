/*
 * A quantity stepper view. Construction picks one of four layouts from a styled attribute, binds
 * the add, subtract and quantity views, and styles them from the injected theme; setupAttributes
 * can restyle them afterwards from an AttributesConfig. The quantity text is the only store of the
 * current value: currentQuantity parses it back and updateQuantity writes it. Button clicks step
 * by quantityIncrements, clamp to the min and max bounds and report the result through listener.
 * Until setMaxQuantity is called, maxQuantity stays 1, so no step can go above 1.
 */
package com.dorravex.ui.basket

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import app.basket.HiltQuantityPickerViewBase
import app.crypto.TypefaceProvider
import app.product.card.ViewUtils
import app.venn.core.VennConfig
import androidx.core.widget.TextViewCompat
import co.tapcart.app.storefront.R
import com.dorravex.model.config.AttributesConfig
import app.util.DimensionUtils
import javax.inject.Inject
import product.Product

/**
 * Adds the inflated picker layout as a child in the init block, which also does all sizing,
 * coloring and click wiring right after the base constructor runs.
 */
class QuantityPickerView (
    context: Context,
    attrs: AttributeSet?,
) : HiltQuantityPickerViewBase(context, attrs, 0, 0) {

    lateinit var addButton: Button
    lateinit var quantityTextView: TextView
    lateinit var subtractButton: Button
    lateinit var quantityPickerLayout: ConstraintLayout

    /**
     * Declared above the init block, so this initializer runs first and the init block's value
     * from the border attribute is kept; setupAttributes reads it later to decide whether to
     * replace the background.
     */
    private var showBorder = true
    /**
     * Receives the clamped quantity after each button step; setQuantity and setMaxQuantity change
     * the text without calling it.
     */
    var listener: (Int) -> Unit = {}
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var typefaces: TypefaceProvider
    /**
     * Step size for both buttons; setupForProduct may replace it from a product tag.
     */
    var quantityIncrements = 1
    var minQuantity = 1
    private var maxQuantity = 1
    /**
     * When true, a step below minQuantity drops straight to 0 instead of stopping at the minimum.
     */
    var decrementsToZero = true

    /**
     * Example: shown 4, step -2, min 3 and decrementsToZero true gives 2, which is below 3, so 0
     * is shown and passed to listener. The max clamp runs last, so it wins when maxQuantity is
     * below minQuantity. The listener fires even when the value did not change.
     */
    fun updateQuantity(quantityIncrement: Int) {
        var newQuantity = currentQuantity + quantityIncrement
        if (newQuantity < minQuantity) {
            newQuantity = if (decrementsToZero) 0 else minQuantity
        }
        if (newQuantity > maxQuantity) {
            newQuantity = maxQuantity
        }
        quantityTextView.text = newQuantity.toString()
        listener(newQuantity)
    }

    /**
     * Empty text reads as 0, and text that is not a plain integer makes toInt throw
     * NumberFormatException.
     */
    val currentQuantity: Int
        get() {
            val text = quantityTextView.text.toString().let {
                if (it.isEmpty()) {
                    "0"
                } else {
                    it
                }
            }
            return text.toInt()
        }

    /**
     * Writes the value as given, with no min/max clamping and no listener call.
     */
    fun setQuantity(quantity: Int) {
        quantityTextView.text = quantity.toString()
    }

    fun setTextSize(textSize: Int) {
        // Uniform autosizing from 1 up to textSize in steps of 1, where unit 2 is
        // TypedValue.COMPLEX_UNIT_SP. The platform rejects a maximum that is not above the
        // minimum, so textSize must exceed 1.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(quantityTextView, 1, textSize, 1, 2)
    }

    fun setupAttributes(attributesConfig: AttributesConfig) {
        // Common fields
        val shape = GradientDrawable()
        // A configured radius is converted from dp, but the 4f fallback is used as raw pixels.
        shape.cornerRadius = attributesConfig.controlCornerRadius?.let { DimensionUtils.dpToPx(it).toFloat() } ?: 4f
        shape.setStroke(
            DimensionUtils.dpToPx(1),
            context.getColor(R.color.widgetTintColor)
        )
        // This stroke replaces the one set just above, so the final border uses the configured
        // width and color, falling back to 1dp and widgetTintColor.
        shape.setStroke(
            DimensionUtils.dpToPx(attributesConfig.controlBorderWidth ?: 1),
            attributesConfig.controlBorderColor?.color?.let { ViewUtils.parseColor(it) } ?: context.getColor(R.color.widgetTintColor)
        )
        // Without a border the shape is built but discarded, leaving the background that the init
        // block cleared.
        if (showBorder) {
            quantityPickerLayout.background = shape
        }

        attributesConfig.controlBackgroundColor?.let { controlBackgroundColor ->
            addButton.setBackgroundColor(ViewUtils.parseColor(controlBackgroundColor.color))
            subtractButton.setBackgroundColor(ViewUtils.parseColor(controlBackgroundColor.color))
        }

        // Button specific
        attributesConfig.controlFontType?.let { controlFontType ->
            typefaces.typefaceByName(controlFontType)?.let { typeface ->
                subtractButton.typeface = typeface
                addButton.typeface = typeface
            }
        }

        attributesConfig.controlFontSize?.let { controlFontSize ->
            subtractButton.textSize = controlFontSize.toInt().toFloat()
            addButton.textSize = controlFontSize.toInt().toFloat()
        }

        attributesConfig.controlFontColor?.color?.let { controlFontColor ->
            val intControlFontColor = ViewUtils.parseColor(controlFontColor)
            subtractButton.setTextColor(intControlFontColor)
            addButton.setTextColor(intControlFontColor)
        }

        // Quantity textview specific
        attributesConfig.quantityFontType?.let { quantityFontType ->
            typefaces.typefaceByName(quantityFontType)?.let { typeface ->
                quantityTextView.typeface = typeface
            }
        }

        attributesConfig.quantityFontSize?.let { quantityFontSize ->
            quantityTextView.textSize = quantityFontSize.toInt().toFloat()
            // Turns on autosizing between 4 and the configured size in 2sp steps, which takes over
            // from the fixed textSize set above; the platform rejects a size of 4 or less here.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(quantityTextView, 4, quantityFontSize.toInt(), 2, 2)
        }

        attributesConfig.quantityFontColor?.color?.let { quantityFontColor ->
            quantityTextView.setTextColor(ViewUtils.parseColor(quantityFontColor))
        }

        attributesConfig.quantityBackgroundColor?.color?.let { quantityBackgroundColor ->
            quantityTextView.setBackgroundColor(ViewUtils.parseColor(quantityBackgroundColor))
        }
    }

    /**
     * Reads quantity rules from tags named qty_increments_N and qty_min_N. For example,
     * qty_increments_6 with no qty_min_ tag gives steps of 6 and a minimum of 6. Only the first
     * matching tag of each kind counts, and a suffix that is not an integer makes toInt throw.
     */
    fun setupForProduct(product: Product) {
        val tags = product.splitTags()
        tags
            .firstOrNull {
                it.startsWith("qty_increments_")
            }
            ?.let {
                quantityIncrements = it
                    .replace("qty_increments_", "")
                    .toInt()
            }
		// Runs after the increments tag so that the fallback minimum can use the step just parsed.
		tags
			.firstOrNull {
				it.startsWith("qty_min_")
			}
			?.let {
				minQuantity = it
					.replace("qty_min_", "")
					.toInt()
			}
			?: apply {
				// Reached only when no qty_min_ tag exists, because the let block otherwise yields
				// Unit, which is non-null.
				minQuantity = quantityIncrements
			}
        // Shows the minimum without notifying listener or checking maxQuantity.
        setQuantity(minQuantity)
    }

    fun setMaxQuantity(max: Int) {
        maxQuantity = max
        // Only lowers the shown value; a larger max leaves the current quantity alone, and
        // listener is not told of the change.
        if (max < currentQuantity) {
            setQuantity(max)
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * The property initializers above have already run. This block reads vennConfig, so it must be
     * injected by the time the base constructor returns, or the lateinit access throws.
     */
    init {
        // Init attrs with specified style
        var style = DEFAULT_STYLE
        if (attrs != null) {
            val typedArray = getContext().theme.obtainStyledAttributes(
                attrs,
                R.styleable.QuantityPickerView, 0, 0
            )
            try {
                // If the attribute set is missing, style stays 0 and the border stays visible.
                style = typedArray.getInt(R.styleable.QuantityPickerView_style, DEFAULT_STYLE)
                showBorder = typedArray.getBoolean(R.styleable.QuantityPickerView_border, true)
            } finally {
                // release the TypedArray so that it can be reused.
                typedArray.recycle()
            }
        }

        @LayoutRes val layoutRes: Int
        val textSize: Int
        // Style 0 is small, 2 extra large and 3 very small; 1 and any other value fall through to
        // the large layout. Each style also sets the autosize ceiling applied below.
        when (style) {
            0 -> {
                layoutRes = R.layout.view_quantity_picker_small
                textSize = 14
            }
            2 -> {
                layoutRes = R.layout.view_quantity_picker_extra_large
                textSize = 16
            }
            3 -> {
                layoutRes = R.layout.view_quantity_picker_very_small
                textSize = 14
            }
            else -> {
                layoutRes = R.layout.view_quantity_picker_large
                textSize = 16
            }
        }

        // Inflate view for specified style
        val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
        // Inflated with attachToRoot false so the root gets layout params from this parent, then
        // added explicitly.
        addView(view)

        // bind views to fields, failing on the first view the layout lacks
        val boundAddButton = ViewUtils.findChildViewById(R.id.addButton, view) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.addButton))
        // The layout root itself must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        val boundQuantityTextView = ViewUtils.findChildViewById(R.id.quantityTextView, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.quantityTextView))
        val boundSubtractButton = ViewUtils.findChildViewById(R.id.subtractButton, view) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subtractButton))
        quantityTextView = boundQuantityTextView
        addButton = boundAddButton
        subtractButton = boundSubtractButton
        quantityPickerLayout = layout

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(quantityTextView, 1, textSize, 1, 2)

        if (!showBorder) {
            // Clears any background the layout itself defines.
            quantityPickerLayout.background = null
        }

        // Apply user provided text color
        val theme2 = vennConfig.theme2
        // When set, the theme text color applies to the quantity and both buttons; a later
        // setupAttributes call may override the button and quantity colors.
        theme2.textFieldTextColor?.color?.let {
            val textFieldTextColor = ViewUtils.parseColor(it)
            quantityTextView.setTextColor(textFieldTextColor)
            addButton.setTextColor(textFieldTextColor)
            subtractButton.setTextColor(textFieldTextColor)
        }

        // This theme border replaces the layout's background, and a later setupAttributes call
        // replaces it again. Defaults are no rounding, 1dp width, a black stroke and a transparent
        // fill.
        if (showBorder) {
            // Apply user provided border
            val textFieldBorderColor = theme2.textFieldBorderColor
            val textFieldBorderWidth = theme2.textFieldBorderWidth
            val textFieldBorderRadius = theme2.textFieldBorderRadius
            val shape = GradientDrawable()
            shape.setColor(context.getColor(R.color.transparent))
            shape.cornerRadius = textFieldBorderRadius?.let { DimensionUtils.dpToPx(it).toFloat() } ?: 0f
            shape.setStroke(textFieldBorderWidth?.let { DimensionUtils.dpToPx(it) } ?: DimensionUtils.dpToPx(1),
                textFieldBorderColor?.color?.let { ViewUtils.parseColor(it) } ?: context.getColor(R.color.black))
            quantityPickerLayout.background = shape
        }

        // Starts at 0 so currentQuantity has a number to parse before setupForProduct shows the
        // minimum.
        quantityTextView.text = "0"
        addButton.setOnClickListener {
            updateQuantity(quantityIncrements)
        }
        // Subtract uses the same step negated, leaving the lower bound to the clamps in
        // updateQuantity.
        subtractButton.setOnClickListener {
            updateQuantity(-quantityIncrements)
        }

        quantityTextView.setOnClickListener {
            currentQuantity.let {
                // A tap resets autosizing to a 1 to 14sp range, whatever ceiling the style or
                // quantityFontSize set earlier.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(quantityTextView, 1, 14, 1, 2)
            }
        }
    }
}
