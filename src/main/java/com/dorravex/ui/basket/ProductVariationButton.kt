/*
 * Builds a selectable product-variation button for the basket by inflating a layout into this
 * frame and styling it from injected config. setup stores a ModuleConfig, applies font, size,
 * width, padding and out-of-stock cross settings, then calls setIsSelected(false). setIsSelected
 * and setIsOutOfStock share the selection and stock flags. Each call repaints the title colour and
 * background through createBackground. The chosen style depends on stock state and on whether the
 * config allows selecting out-of-stock items. setupUsingTagTheme is a separate path that styles
 * from the global theme instead.
 */
package com.dorravex.ui.basket

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.basket.HiltProductVariationButtonBase
import app.crypto.TypefaceProvider
import androidx.viewbinding.ViewBindings
import app.product.card.ViewUtils
import app.signup.BasketLayoutBinding
import app.venn.core.VennConfig

import colors.ColorConfigBinder

import app.util.DimensionUtils

import co.tapcart.app.store.R

import com.dorravex.model.config.BorderType
import com.dorravex.model.config.ColorConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.toBorderType

import javax.inject.Inject

import logging.Logger

class ProductVariationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HiltProductVariationButtonBase(context, attrs, 0, 0) {

    /**
     * Injected by the Hilt base class; read only by setupUsingTagTheme for the tag theme colours
     * and sizes.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Resolves typeface names from the config to Typeface objects; a name it cannot resolve leaves
     * the current typeface in place.
     */
    @Inject
    lateinit var typefaces: TypefaceProvider

    /**
     * Null until setup runs; setIsSelected does nothing but log while it is null.
     */
    private var moduleConfig: ModuleConfig? = null

    /**
     * Kept even when styling is skipped, so a later setIsOutOfStock can reapply the last requested
     * selection.
     */
    var isVariationSelected = false
        private set
    /**
     * Starts as true, so a button that never receives setIsOutOfStock is styled as out of stock
     * and gets no ripple, unless the config allows selecting out-of-stock items.
     */
    private var isOutOfStock: Boolean = true

    /**
     * Assigned in init from bindViews, which throws if any child is missing, so it is always
     * initialised after construction.
     */
    lateinit var viewBinding: BasketLayoutBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes
        // this frame's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_product_variation_button, this, false)
        addView(view)
        viewBinding = bindViews(view)
        // Builds FrameLayout params from the XML attributes so width, height and margins declared
        // on this view also apply to the inner root.
        if (attrs != null) {
            viewBinding.rootLayout.layoutParams = FrameLayout.LayoutParams(context, attrs)
        }
    }

    // Binds the inflated layout, failing with the id of the first missing child view
    private fun bindViews(view: View): BasketLayoutBinding {
        // Tracks the id being looked up; each step updates it before the lookup so the exception
        // below can name the first child that was missing.
        var missingId = R.id.buttonView
        // Any missing child exits the run block early through return@run and falls through to the
        // throw; only a complete lookup returns the binding.
        run {
            val buttonView = ViewBindings.findChildViewById<View>(view, R.id.buttonView) as Button?
                ?: return@run
            missingId = R.id.disabledOverlayImageView
            val disabledOverlayImageView =
                ViewBindings.findChildViewById<View>(view, R.id.disabledOverlayImageView) as ImageView?
                    ?: return@run
            missingId = R.id.disabledOverlayImageViewLayout
            val disabledOverlayImageViewLayout =
                ViewBindings.findChildViewById<View>(view, R.id.disabledOverlayImageViewLayout) as FrameLayout?
                    ?: return@run
            missingId = R.id.imageEnd
            val imageEnd = ViewBindings.findChildViewById<View>(view, R.id.imageEnd) as ImageView?
                ?: return@run
            missingId = R.id.imageStart
            val imageStart = ViewBindings.findChildViewById<View>(view, R.id.imageStart) as ImageView?
                ?: return@run
            missingId = R.id.productVariationButtonInnerLayout
            val productVariationButtonInnerLayout =
                ViewBindings.findChildViewById<View>(view, R.id.productVariationButtonInnerLayout) as LinearLayout?
                    ?: return@run
            // The inflated root itself is the layout, so it is cast rather than looked up, and it
            // is passed twice to the binding constructor.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.titleTextView
            val titleTextView = ViewBindings.findChildViewById<View>(view, R.id.titleTextView) as TextView?
                ?: return@run
            missingId = R.id.underlayImageView
            val underlayImageView = ViewBindings.findChildViewById<View>(view, R.id.underlayImageView) as ImageView?
                ?: return@run
            return BasketLayoutBinding(
                rootLayout,
                buttonView,
                disabledOverlayImageView,
                disabledOverlayImageViewLayout,
                imageEnd,
                imageStart,
                productVariationButtonInnerLayout,
                rootLayout,
                titleTextView,
                underlayImageView,
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setTitle(title: String) {
        viewBinding.titleView.text = title
    }

    /**
     * Overlay visibility example: out of stock with allowSelectingOutOfStock absent shows the
     * overlay, while setting that flag to true hides it.
     */
    fun setIsOutOfStock(outOfStock: Boolean) {
        isOutOfStock = outOfStock

        val overlay = viewBinding.appBarView as ImageView
        val isOverlayVisible =
            if (outOfStock) {
                val shouldIgnore =
                    moduleConfig?.androidAttributesConfig?.allowSelectingOutOfStock
                        ?: false
                !shouldIgnore
            } else {
                false
            }
        ViewUtils.setVisible(overlay, isOverlayVisible)
        // Re-runs styling with the current selection, because the background choice and the ripple
        // both depend on isOutOfStock.
        setIsSelected(isVariationSelected)
    }

    fun setIsSelected(selected: Boolean) {
        isVariationSelected = selected

        // Shadows the field with its attributes object, so the nested style functions read
        // attributes while the check further down still reads the outer field through this.
        val moduleConfig = moduleConfig?.attributes ?: run {
            Logger.log("Attributes was null")
            return
        }

        // The three local styles differ only in which set of attribute fields they read; each uses
        // buttonColorOverride first when it is set.
        fun outOfStockStyle() {
            setFontColor(moduleConfig.secondaryFontColor)
            viewBinding.actionView.background = createBackground(
                backgroundColor = buttonColorOverride ?: moduleConfig.secondaryButtonColor?.color,
                borderRadiusDp = moduleConfig.secondaryBorderRadius,
                borderWidthDp = moduleConfig.secondaryBorderWidth,
                borderColor = moduleConfig.secondaryBorderColor?.color,
                borderType = moduleConfig.secondaryButtonBorderType?.toBorderType(),
            )
        }

        fun selectedStyle() {
            setFontColor(moduleConfig.selectedFontColor)
            viewBinding.actionView.background = createBackground(
                backgroundColor = buttonColorOverride ?: moduleConfig.selectedButtonColor?.color,
                borderRadiusDp = moduleConfig.selectedBorderRadius,
                borderWidthDp = moduleConfig.selectedBorderWidth,
                borderColor = moduleConfig.selectedBorderColor?.color,
                borderType = moduleConfig.selectedButtonBorderType?.toBorderType(),
            )
        }

        fun unselectedStyle() {
            setFontColor(moduleConfig.fontColor)
            viewBinding.actionView.background = createBackground(
                backgroundColor = buttonColorOverride ?: moduleConfig.buttonColor?.color,
                borderRadiusDp = moduleConfig.borderRadius,
                borderWidthDp = moduleConfig.borderWidth,
                borderColor = moduleConfig.borderColor?.color,
                borderType = moduleConfig.buttonBorderType?.toBorderType(),
            )
        }

        // Example: out of stock, selected, flag null leads to outOfStockStyle; the same case with
        // the flag true leads to selectedStyle.
        if (
            isOutOfStock &&
            !(this.moduleConfig?.androidAttributesConfig?.allowSelectingOutOfStock ?: false)
        ) {
            // regardless of whether selected or not, always uses out of stock style
            outOfStockStyle()
        } else {
            when {
                selected -> selectedStyle()
                else -> unselectedStyle()
            }
        }
    }

    /**
     * A null colour leaves the title's current colour unchanged rather than resetting it.
     */
    private fun setFontColor(fontColor: ColorConfig?) {
        fontColor?.let {
            ColorConfigBinder.bind(it, viewBinding.titleView)
        }
    }

    /**
     * Fills in fallbacks for missing values: a white fill, a black border and a 1dp border width,
     * while a missing radius gives square corners in the box style.
     */
    private fun createBackground(
        backgroundColor: String?,
        borderRadiusDp: Int?,
        borderWidthDp: Int?,
        borderColor: String?,
        borderType: BorderType?,
    ): Drawable {
        // Used as the ripple colour, so touch feedback is light grey whatever the button colours
        // are.
        val stateListBgColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))
        GradientDrawable()

        val backgroundColorInt =
            backgroundColor?.let { ViewUtils.parseColor(it) } ?: context.getColor(R.color.white)
        val borderWidth = borderWidthDp?.let { DimensionUtils.dpToPx(it) } ?: DimensionUtils.dpToPx(1)
        val borderColorInt =
            borderColor?.let { ViewUtils.parseColor(it) } ?: context.getColor(R.color.black)

        // A null border type is treated like Box, so configs without a type get a rounded
        // rectangle.
        val baseDrawable: Drawable = when (borderType) {
            null,
            BorderType.Box,
            -> {
                // simple solid colour background
                GradientDrawable().apply {
                    setColor(backgroundColorInt)
                    cornerRadius = borderRadiusDp?.let { DimensionUtils.dpToPx(it).toFloat() } ?: 0f
                    setStroke(borderWidth, borderColorInt)
                }
            }

            else -> {
                // radius is ignored for this border type
                val glowWidth = DimensionUtils.dpToPx(5)

                // Stacks a filled, bordered rectangle under a stroke-only rectangle drawn in the
                // fill colour.
                LayerDrawable(
                    arrayOf(
                        GradientDrawable().apply {
                            setColor(backgroundColorInt)
                            setStroke(borderWidth, borderColorInt)
                        },
                        GradientDrawable().apply {
                            setStroke(glowWidth, backgroundColorInt)
                        }
                    )
                ).apply {
                    // Example: a border of 2px gives an inset of −4 on the first layer's left, top
                    // and right. A glow of 15px gives −30 on the second layer's bottom. Negative
                    // insets push those edges past the view bounds.
                    val borderInset = -borderWidth * 2
                    val glowInset = -glowWidth * 2
                    // first layer: fill and border
                    setLayerInset(0, borderInset, borderInset, borderInset, 0)
                    // second layer: stroke only, in the background colour
                    setLayerInset(1, 0, 0, 0, glowInset)
                }
            }
        }

        // Out-of-stock buttons get no ripple, so they give no touch feedback; isOutOfStock is read
        // at the time of the call.
        val rippleDrawable = if (isOutOfStock) {
            baseDrawable
        } else {
            RippleDrawable(stateListBgColor, baseDrawable, null)
        }

        return rippleDrawable
    }

    /**
     * Forwards the listener to the inner bound view, which is the one receiving touches; the outer
     * frame gets no listener.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        viewBinding.actionView.setOnClickListener(onClickListener)
    }

    /**
     * When set, used as the button background colour instead of the configured one.
     */
    var buttonColorOverride: String? = null

    /**
     * Optional attributes that are null leave the inflated defaults in place. The method ends by
     * applying the unselected (or out-of-stock) style, so it also resets any earlier selection.
     */
    fun setup(
        moduleConfig: ModuleConfig,
    ) {
        this.moduleConfig = moduleConfig

        val attributes = moduleConfig.attributes

        attributes.capitalised?.let {
            viewBinding.titleView.isAllCaps = it
        }

        attributes.fontType?.let { typefaceName ->
            typefaces.typefaceByName(typefaceName)?.let { typeface ->
                viewBinding.titleView.typeface = typeface
            }
        }

        // Drops the fraction before setting the size, so 14.7 becomes 14; the TextView property
        // setter reads the value in sp.
        attributes.fontSize?.let { fontSize ->
            viewBinding.titleView.textSize = fontSize.toInt().toFloat()
        }

        attributes.minButtonWidth?.let { minButtonWidth ->
            viewBinding.rootLayout.minWidth = DimensionUtils.dpToPx(minButtonWidth.toFloat())
        }

        // Replaces the view's layout params with wrap-content FrameLayout params, using the same
        // dp margin on all four sides.
        attributes.buttonPadding?.let { buttonPadding ->
            val margin = DimensionUtils.dpToPx(buttonPadding.toFloat())
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(margin, margin, margin, margin)
            viewBinding.extraView.layoutParams = params
        }

        // Any value other than "small" selects the full-size cross stretched to fit; "small" uses
        // the small cross, cropped, with 8dp padding on the bound frame.
        attributes.outOfStockCrossStyle?.let { style ->
            if (style == "small") {
                viewBinding.apply {
                    (appBarView as ImageView).setImageResource(R.drawable.out_of_stock_cross_small)
                    (appBarView as ImageView).scaleType = ImageView.ScaleType.CENTER_CROP

                    contentFrame.setPadding(
                        DimensionUtils.dpToPx(8),
                        DimensionUtils.dpToPx(8),
                        DimensionUtils.dpToPx(8),
                        DimensionUtils.dpToPx(8)
                    )
                }
            } else {
                viewBinding.apply {
                    (appBarView as ImageView).setImageResource(R.drawable.out_of_stock_cross)
                    (appBarView as ImageView).scaleType = ImageView.ScaleType.FIT_XY
                }
            }
        }

        // Tints the cross drawable; a colour config without a colour string leaves the tint
        // unchanged.
        attributes.outOfStockCrossColor?.let { colorConfig ->
            colorConfig.color?.let {
                (viewBinding.appBarView as ImageView).apply {
                    imageTintList = ColorStateList.valueOf(ViewUtils.parseColor(it))
                }
            }
        }

        setIsSelected(false)
    }

    /**
     * Styles from the global tag theme instead of moduleConfig and does not change
     * isVariationSelected. It always uses the box border. The ripple still depends on the current
     * isOutOfStock.
     */
    fun setupUsingTagTheme(selected: Boolean) {
        val theme = vennConfig.theme2
        theme.tagFontType?.let { tagFontType ->
            typefaces.typefaceByName(tagFontType)?.let {
                viewBinding.titleView.typeface = it
            }
        }
        if (selected) {
            theme.tagSelectedTitleColor?.let {
                ColorConfigBinder.bind(it, viewBinding.titleView)
            }
            viewBinding.actionView.background = createBackground(
                backgroundColor = theme.tagSelectedBackgroundColor?.color,
                borderRadiusDp = theme.tagBorderRadius,
                borderWidthDp = theme.tagBorderWidth,
                borderColor = theme.tagSelectedBorderColor?.color,
                borderType = BorderType.Box,
            )
        } else {
            theme.tagTitleColor?.let {
                ColorConfigBinder.bind(it, viewBinding.titleView)
            }
            viewBinding.actionView.background = createBackground(
                backgroundColor = theme.tagBackgroundColor?.color,
                borderRadiusDp = theme.tagBorderRadius,
                borderWidthDp = theme.tagBorderWidth,
                borderColor = theme.tagBorderColor?.color,
                borderType = BorderType.Box,
            )
        }
    }
}
