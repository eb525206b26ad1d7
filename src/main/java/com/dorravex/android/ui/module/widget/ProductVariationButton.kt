/*
 * Displays a product variation as a styled title over a drawn background, taking its colors,
 * corner radius and border from a module config, from the theme's tag settings, or from an
 * override. setup stores the config and styles the title, then setIsSelected repaints.
 * setIsOutOfStock, overrideBackgroundColor and overrideBackgroundWithImage change state and then
 * call setIsSelected again, so the colors and background match the current selection. Every
 * background is rebuilt by buildButtonBackground, which adds a ripple only while the button is in
 * stock.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.module.util.loadUrl

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_product_variation_button.view.*

import timber.log.Timber

class ProductVariationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set during init through the activity component; as lateinit, reading it before injection
     * throws.
     */
    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Starts true, so backgrounds have no ripple until setIsOutOfStock(false) is called.
     */
    private var isOutOfStock = true
    private var isButtonSelected = false
    private var moduleConfig: ModuleConfig? = null
    /**
     * When set, it replaces the fill color in both selected and unselected states of
     * setIsSelected; setupUsingTagTheme does not read it.
     */
    private var backgroundColorOverride: String? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_product_variation_button, this)
        // If no activity component is found, nothing is injected and later use of typefaces or
        // vennConfig throws.
        getActivityComponent()?.inject(this)
    }

    fun setup(moduleConfig: ModuleConfig) {
        this.moduleConfig = moduleConfig
        val attributes = moduleConfig.attributes
        attributes.capitalised?.let { capitalised ->
            titleTextView.isAllCaps = capitalised
        }
        attributes.fontType?.let { fontType ->
            typefaces.getTypeface(fontType)?.let { typeface ->
                titleTextView.typeface = typeface
            }
        }
        attributes.fontSize?.let { fontSize ->
            titleTextView.textSize = fontSize.toFloat()
        }
        // Applies the unselected colors and background; it works only because moduleConfig was
        // stored first.
        this.setIsSelected(false)
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setIsOutOfStock(isOutOfStock: Boolean) {
        this.isOutOfStock = isOutOfStock
        disabledOverlayImageView.visibleOrGone(this.isOutOfStock)
        // Repaints with the current selection so the background is rebuilt with or without the
        // ripple.
        setIsSelected(isButtonSelected)
    }

    fun isButtonSelected(): Boolean = isButtonSelected

    fun setIsSelected(isSelected: Boolean) {
        this.isButtonSelected = isSelected
        val attributes = moduleConfig?.attributes
        // Before setup, the flag is still recorded but nothing is repainted.
        if (attributes == null) {
            Timber.e("Attributes was null")
        } else if (isSelected) {
            attributes.selectedFontColor?.let {
                titleTextView.setTextColor(it.color.color())
            }
            buttonView.background = buildButtonBackground(
                color = backgroundColorOverride ?: attributes.selectedButtonColor?.color,
                borderRadius = attributes.selectedBorderRadius,
                borderWidth = attributes.selectedBorderWidth,
                borderColor = attributes.selectedBorderColor?.color
            )
        } else {
            attributes.fontColor?.let {
                titleTextView.setTextColor(it.color.color())
            }
            buttonView.background = buildButtonBackground(
                color = backgroundColorOverride ?: attributes.buttonColor?.color,
                borderRadius = attributes.buttonBorderRadius,
                borderWidth = attributes.buttonBorderWidth,
                borderColor = attributes.buttonBorderColor?.color
            )
        }
    }

    /**
     * Styles from the theme's tag settings without changing isButtonSelected or moduleConfig, so a
     * later setIsSelected, setIsOutOfStock or override call repaints with the module config again.
     * Both states share the tag border radius and width.
     */
    fun setupUsingTagTheme(isSelected: Boolean) {
        val themeConfig = vennConfig.themeConfig

        themeConfig.tagFontType?.let { fontType ->
            typefaces.getTypeface(fontType)?.let { typeface ->
                titleTextView.typeface = typeface
            }
        }
        if (isSelected) {
            themeConfig.tagSelectedTitleColor?.let { titleColor ->
                titleTextView.setTextColor(titleColor.color.color())
            }
            buttonView.background = buildButtonBackground(
                color = themeConfig.tagSelectedBackgroundColor?.color,
                borderRadius = themeConfig.tagBorderRadius,
                borderWidth = themeConfig.tagBorderWidth,
                borderColor = themeConfig.tagSelectedBorderColor?.color
            )
        } else {
            themeConfig.tagTitleColor?.let { titleColor ->
                titleTextView.setTextColor(titleColor.color.color())
            }
            buttonView.background = buildButtonBackground(
                color = themeConfig.tagBackgroundColor?.color,
                borderRadius = themeConfig.tagBorderRadius,
                borderWidth = themeConfig.tagBorderWidth,
                borderColor = themeConfig.tagBorderColor?.color
            )
        }
    }

    fun overrideBackgroundColor(backgroundColorOverride: String) {
        this.backgroundColorOverride = backgroundColorOverride
        setIsSelected(isButtonSelected)
    }

    fun overrideBackgroundWithImage(url: String) {
        // Sets the fill override to the string "clear" and repaints before the underlay image is
        // shown and loaded.
        overrideBackgroundColor("clear")
        underlayImageView.visibility = View.VISIBLE
        underlayImageView.loadUrl(url)
        // A second repaint; overrideBackgroundColor has already rebuilt the background once.
        setIsSelected(isButtonSelected)
    }

    /**
     * Unset values fall back to defaults: white fill, square corners, and a 1 dp black stroke. For
     * example, with borderWidth null and borderColor null, the stroke is 1.dpToPx() wide and
     * black.
     */
    private fun buildButtonBackground(
        color: String?,
        borderRadius: Int?,
        borderWidth: Int?,
        borderColor: String?
    ): Drawable {
        val rippleColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))
        val backgroundShape = GradientDrawable().apply {
            setColor(color?.color() ?: context.getColor(R.color.white))
            // The radius is given in dp and converted to pixels; a null radius gives 0f.
            cornerRadius = borderRadius?.dpToPx()?.toFloat() ?: 0f
            setStroke(
                borderWidth?.dpToPx() ?: 1.dpToPx(),
                borderColor?.color() ?: context.getColor(R.color.black)
            )
        }
        // Out-of-stock buttons get only the plain shape, with no touch ripple. In-stock buttons
        // wrap the shape in a light grey ripple that has no mask.
        return if (isOutOfStock) {
            backgroundShape
        } else {
            RippleDrawable(rippleColor, backgroundShape, null)
        }
    }

    /**
     * Attaches the listener to the inner buttonView instead of this frame, so taps on the visible
     * button reach it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        buttonView.setOnClickListener(l)
    }
}
