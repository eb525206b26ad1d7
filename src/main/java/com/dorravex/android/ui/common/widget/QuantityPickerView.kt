/*
 * A quantity stepper built on FrameLayout. It inflates one of four layouts, chosen by a styleable
 * int, and wires add and subtract buttons that step the number in quantityTextView between
 * minQuantity and maxQuantity, reporting each click's result to listener. The displayed text is
 * the only store of the current quantity, and getCurrentQuantity parses it back. Colours and
 * borders come first from the injected VennConfig theme during init, and setupAttributes or
 * setTextSize can override them later.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.TextViewCompat

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.AttributesConfig
import com.dorravex.android.model.config.ColorConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent

import kotlinx.android.synthetic.main.view_quantity_picker.view.*

import javax.inject.Inject

class QuantityPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes)  {

    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var vennConfig: VennConfig

    /**
     * Invoked only from the button clicks, never from setQuantity, setMaxQuantity or
     * setupForProduct.
     */
    var listener: (quantity: Int) -> Unit = {}

    var minQuantity = 1
    /**
     * Starts at 1, so until setMaxQuantity is called, pressing add clamps the value to 1.
     */
    private var maxQuantity = 1
    var quantityIncrements = 1
    /**
     * When a decrement falls below minQuantity, true drops the value to 0 and false holds it at
     * minQuantity.
     */
    var decrementsToZero = true
    private var showBorder = true

    /**
     * Values read from the styleable attribute; 1 (large) and any unlisted value reach the else
     * branch in init.
     */
    companion object {
        const val quantityPickerStyleSmall = 0
        const val quantityPickerStyleLarge = 1
        const val quantityPickerStyleExtraLarge = 2
        const val quantityPickerStyleVerySmall = 3
    }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Fills typefaces and vennConfig, which setupWithTheme reads a few lines below, so this
        // must run first.
        getActivityComponent()?.inject(this)

        // With no attributes, style stays 0 and the small layout is used.
        var style = 0
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.QuantityPickerView,
                0,
                0
            ).apply {
                try {
                    // Styleable index 1 holds the picker style, index 0 the border flag
                    style = getInt(1, 0)
                    showBorder = getBoolean(0, true)
                } finally {
                    // Recycled in finally so the TypedArray is released even if a read throws.
                    recycle()
                }
            }
        }

        // Each branch inflates into this view, then sets uniform auto-size from 1 sp up to 14 sp
        // (small, very small) or 16 sp (large, extra large) in 1 sp steps.
        when(style) {
            quantityPickerStyleSmall -> {
                View.inflate(context, R.layout.view_quantity_picker, this)
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    quantityTextView,
                    1,
                    14,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
            quantityPickerStyleExtraLarge -> {
                View.inflate(context, R.layout.view_quantity_picker_extra_large, this)
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    quantityTextView,
                    1,
                    16,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
            quantityPickerStyleVerySmall -> {
                View.inflate(context, R.layout.view_quantity_picker_very_small, this)
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    quantityTextView,
                    1,
                    14,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
            else -> {
                View.inflate(context, R.layout.view_quantity_picker_large, this)
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    quantityTextView,
                    1,
                    16,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
        }


        // setupWithTheme and setupAttributes also check showBorder, so the background stays
        // cleared afterwards.
        if(!showBorder) {
            quantityPickerLayout.background = null
        }
        setupWithTheme()

        // Shows 0 regardless of minQuantity until setQuantity or setupForProduct sets a value.
        quantityTextView.text = 0.toString()

        addButton.setOnClickListener {
            changeQuantityBy(quantityIncrements)
        }

        subtractButton.setOnClickListener {
            changeQuantityBy(quantityIncrements * -1)
        }
    }

    /**
     * Lowering the max below the shown value clamps the display without calling listener; raising
     * it leaves the value alone.
     */
    fun setMaxQuantity(max: Int) {
        maxQuantity = max

        if (maxQuantity < getCurrentQuantity()) {
            setQuantity(maxQuantity)
        }
    }

    fun getCurrentQuantity() : Int {
        val quantityString = quantityTextView.text.toString()
        // Empty text counts as 0.
        return (if (quantityString.isEmpty()) 0.toString() else quantityString).toInt()
    }

    /**
     * The min check runs before the max check, so the max wins if max is below min. Example:
     * increments 2, min 2, current 2, subtract gives 0, which is below 2, so the result is 0 with
     * decrementsToZero or 2 without. Add from 4 with max 5 gives 6, clamped to 5.
     */
    private fun changeQuantityBy(increment: Int) {
        var newQuantity = getCurrentQuantity() + increment

        if (newQuantity < minQuantity) {
            newQuantity = if (decrementsToZero) 0 else minQuantity
        }
        if (newQuantity > maxQuantity) {
            newQuantity = maxQuantity
        }

        quantityTextView.text = newQuantity.toString()

        // Fires even when clamping left the value unchanged.
        this.listener(newQuantity)
    }

    /**
     * Neither clamps to min or max nor notifies listener.
     */
    fun setQuantity(quantity: Int) {
        quantityTextView.text = quantity.toString()
    }

    /**
     * Reads tags like "qty_increments_6" and "qty_min_2". Example: only "qty_increments_6" present
     * sets increments 6 and min 6, and shows 6. Without an increments tag, the previous
     * quantityIncrements is kept.
     */
    fun setupForProduct(product: Product) {
        product.tags_2
            .firstOrNull { it.startsWith("qty_increments_") }
            ?.let { quantityIncrements = it.replace("qty_increments_", "").toInt() }

        minQuantity = product.tags_2
            .firstOrNull { it.startsWith("qty_min_") }
            ?.replace("qty_min_", "")?.toInt() ?: quantityIncrements

        setQuantity(minQuantity)
    }

    /**
     * The theme text colour goes to the quantity and both buttons; the border drawable is applied
     * only while showBorder is true.
     */
    fun setupWithTheme() {
        vennConfig.themeConfig.apply {
            if (textFieldTextColor?.color != null) {
                quantityTextView.setTextColor(color(textFieldTextColor.color!!))
                addButton.setTextColor(color(textFieldTextColor.color!!))
                subtractButton.setTextColor(color(textFieldTextColor.color!!))
            }
            if(showBorder) {
                quantityPickerLayout.background = buildBackground(textFieldBorderColor, textFieldBorderWidth, textFieldBorderRadius)
            }
        }
    }

    /**
     * Each config value is applied only when non-null, overriding what setupWithTheme set.
     */
    fun setupAttributes(attributesConfig: AttributesConfig) {
        val drawableDetails = GradientDrawable()
        // The 4f default is in pixels, while a configured radius is converted from dp.
        drawableDetails.setCornerRadius(
            if (attributesConfig.controlCornerRadius != null) {
                dpToPx(attributesConfig.controlCornerRadius!!).toFloat()
            } else {
                4f
            }
        )

        drawableDetails.setStroke(dpToPx(1),context.getColor(R.color.widgetTintColor))
        // Width defaults to 1 dp and colour to widgetTintColor when the config leaves them null.
        drawableDetails.setStroke(
            if (attributesConfig.controlBorderWidth != null) {
                dpToPx(attributesConfig.controlBorderWidth!!)
            } else {
                dpToPx(1)
            },
            if (attributesConfig.controlBorderColor?.color != null) {
                color(attributesConfig.controlBorderColor!!.color!!)
            } else {
                context.getColor(R.color.widgetTintColor)
            }
        )

        if(showBorder) {
            quantityPickerLayout.background = drawableDetails
        }

        // Nothing changes if getTypeface returns null for the name.
        attributesConfig.controlFontType?.let {
            typefaces.getTypeface(it)?.apply {
                subtractButton.typeface = this
                addButton.typeface = this
            }
        }

        attributesConfig.controlFontSize?.let {
            // The float overload of TextView.setTextSize interprets the value as sp.
            subtractButton.setTextSize(it.toFloat())
            addButton.setTextSize(it.toFloat())
        }

        attributesConfig.controlFontColor?.color?.let {
            val color = color(it)
            subtractButton.setTextColor(color)
            addButton.setTextColor(color)
        }

        attributesConfig.quantityFontType?.let {
            typefaces.getTypeface(it)?.apply {
                quantityTextView.typeface = this
            }

        }

        // After the fixed size, uniform auto-size is set from 4 sp up to the configured size in 2
        // sp steps.
        attributesConfig.quantityFontSize?.let {
            quantityTextView.setTextSize(it.toFloat())
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                quantityTextView,
                4,
                it,
                2,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

        attributesConfig.quantityFontColor?.color?.let {
            quantityTextView.setTextColor(color(it))
        }

    }

    /**
     * Transparent fill. Radius defaults to 0, stroke width to 1 dp and stroke colour to black when
     * the theme values are null.
     */
    private fun buildBackground(borderColor: ColorConfig?, borderWidth: Int?, cornerRadius: Int?): Drawable {
        return GradientDrawable().apply {
            setColor(context.getColor(R.color.transparent))
            this.cornerRadius = if (cornerRadius != null) {
                dpToPx(cornerRadius).toFloat()
            } else {
                0f
            }

            setStroke(
                if (borderWidth != null) {
                    dpToPx(borderWidth)
                } else {
                    dpToPx(1)
                },
                if (borderColor?.color != null) {
                    color(borderColor.color!!)
                } else {
                    context.getColor(R.color.black)
                }
            )
        }
    }

    /**
     * Replaces any earlier auto-size range with 1 sp to textSize sp in 1 sp steps.
     */
    fun setTextSize(textSize: Int) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            quantityTextView,
            1,
            textSize,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
    }

}
