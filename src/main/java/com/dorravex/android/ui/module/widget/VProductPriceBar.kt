/*
 * Shows a product's price in a module bar, either as a plain price or as a sale price with a
 * struck-through original price and an optional percentage-off label. setup stores the module
 * config, styles the text views from its attributes, then shows a starting variation of the
 * product held by ProductContext. After that it subscribes to the selected-variation stream, so
 * each later selection redraws the prices. The subscription is added to the activity's destroy
 * disposable. The injected dependencies are filled in during construction, so the activity
 * component must be reachable before setup is called.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.VennConfig
import com.dorravex.android.databinding.ViewVProductPriceBarBinding
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.ProductVariationConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.account.CustomerApprovalService
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.logic.getLowestPricedVariantion
import com.dorravex.android.ui.common.logic.getLowestPricedVariantionInStock
import com.dorravex.android.ui.common.logic.isOnSale
import com.dorravex.android.ui.common.util.PriceColorUtils
import com.dorravex.android.ui.common.util.PriceTextUtils
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getDiscountPercentageString
import com.dorravex.android.ui.common.util.useStrikethrough
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.ui.product.ProductVariationContext
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class VProductPriceBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    /**
     * Set only by setup; applyStyle and showOriginalPriceAndDiscount read it, so using them before
     * setup throws UninitializedPropertyAccessException.
     */
    private lateinit var moduleConfig: ModuleConfig

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService
    @Inject
    lateinit var priceTextUtils: PriceTextUtils
    @Inject
    lateinit var priceColorUtils: PriceColorUtils
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var productsService: ProductsService
    @Inject
    lateinit var productContext: ProductContext
    @Inject
    lateinit var productVariationContext: ProductVariationContext
    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject
    lateinit var localFormat: LocalFormat
    @Inject
    lateinit var customerApprovalService: CustomerApprovalService
    @Inject
    lateinit var typefaces: Typefaces

    /**
     * Initializers and init blocks run in declaration order, so the layout is inflated and
     * attached to this frame before injection runs in init.
     */
    private val viewBinding = ViewVProductPriceBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init()
    }

    private fun init() {
        // When no activity component is found, the @Inject fields stay uninitialized and the first
        // access in setup throws.
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        this.moduleConfig = moduleConfig

        applyStyle()

        val product = productContext.getProduct()
        // With no product, nothing is shown and no selection subscription is made.
        if (product != null) {
            // Prefers the cheapest in-stock variation and falls back to the cheapest of all, so an
            // out-of-stock product still shows a price; if both are null, showVariation only logs.
            val variation = product.getLowestPricedVariantionInStock()
                    ?: product.getLowestPricedVariantion()

            showVariation(variation)

            // An empty Optional, meaning nothing is selected, leaves the current price on screen;
            // stream errors are only logged.
            productVariationContext.getSelectedVariationObservable().subscribe({ variationOptional ->
                if (variationOptional.isPresent) {
                    showVariation(variationOptional.get())
                }
            }, { throwable ->
                Timber.e(throwable)
            }).addTo(baseActivity.createDestroyDisposable)
        }
    }

    private fun applyStyle() {
        with(moduleConfig.attributes) {
            // Every style attribute is optional, and a null one leaves the layout's default for
            // that view.
            backgroundColor?.color?.let {
                setBackgroundColor(it.color())
            }
            padding?.let {
                // Padding is converted from dp and applied to the left and right only, keeping the
                // layout's vertical padding at zero.
                val paddingSize = it.dpToPx()
                viewBinding.productPriceLayout.setPadding(paddingSize, 0, paddingSize, 0)
            }

            priceFontColor?.let {
                viewBinding.priceTextView.setTextColor(it.color.color())
            }

            priceFontType?.let {
                // A font name with no matching typeface keeps the current one instead of clearing
                // it.
                val typeface = typefaces.getTypeface(it)
                if (typeface != null) {
                    viewBinding.priceTextView.typeface = typeface
                }
            }

            priceFontSize?.let {
                // The TextView textSize setter takes this number as sp, so a configured 14 becomes
                // 14sp.
                viewBinding.priceTextView.textSize = it.toFloat()
            }

            onSalePriceFontColor?.let {
                viewBinding.salePriceTextView.setTextColor(it.color.color())
            }

            onSalePriceFontType?.let {
                val typeface = typefaces.getTypeface(it)
                if (typeface != null) {
                    viewBinding.salePriceTextView.typeface = typeface
                }
            }

            onSalePriceFontSize?.let {
                viewBinding.salePriceTextView.textSize = it.toFloat()
            }

            originalPriceFontColor?.let {
                viewBinding.originalPriceTextView.setTextColor(it.color.color())
            }

            originalPriceFontType?.let {
                val typeface = typefaces.getTypeface(it)
                if (typeface != null) {
                    viewBinding.originalPriceTextView.typeface = typeface
                }
            }

            originalPriceFontSize?.let {
                viewBinding.originalPriceTextView.textSize = it.toFloat()
            }

            percentageFontColor?.let {
                viewBinding.discountAmountTextView.setTextColor(it.color.color())
            }

            percentageFontType?.let {
                val typeface = typefaces.getTypeface(it)
                if (typeface != null) {
                    viewBinding.discountAmountTextView.typeface = typeface
                }
            }

            percentageFontSize?.let {
                viewBinding.discountAmountTextView.textSize = it.toFloat()
            }

        }
        // The original price is always struck through, whatever the config says, because it is
        // only shown next to a sale price.
        viewBinding.originalPriceTextView.useStrikethrough()
    }

    private fun showVariation(variation: ProductVariationConfig?) {
        if (variation != null) {
            displayPrice(variation)
        } else {
            Timber.e("No variant to display price from")
        }
    }

    private fun displayPrice(productVariationConfig: ProductVariationConfig) {
        // Re-read on each call, so a product that has since turned null stops the update.
        val product = productContext.getProduct() ?: return

        // The selected-variation flag is passed so PriceTextUtils can format the text differently
        // for an explicit selection than for the starting variation.
        val priceText = priceTextUtils.getPriceText(product, productVariationConfig, productVariationContext.isVariationSelected())

        viewBinding.priceTextView.text = priceText
        // Both views get the same text, and visibility alone decides which styling the user sees.
        viewBinding.salePriceTextView.text = priceText

        val isOnSale = productVariationConfig.isOnSale()
        // INVISIBLE rather than GONE keeps both views taking up layout space, so the bar does not
        // shift when a variation switches between sale and regular price.
        viewBinding.priceTextView.visibility = if (isOnSale) View.INVISIBLE else View.VISIBLE
        viewBinding.salePriceTextView.visibility = if (isOnSale) View.VISIBLE else View.INVISIBLE

        showOriginalPriceAndDiscount(productVariationConfig)
    }

    private fun showOriginalPriceAndDiscount(productVariationConfig: ProductVariationConfig) {
        val isOnSale = productVariationConfig.isOnSale()
        val displayPercentageOff = moduleConfig.attributes.displayPercentageOff

        // These use GONE, so when not on sale they take up no space at all.
        viewBinding.originalPriceTextView.visibility = if (isOnSale) View.VISIBLE else View.GONE
        viewBinding.discountAmountTextView.visibility = if (isOnSale && displayPercentageOff) View.VISIBLE else View.GONE

        // Texts are updated only when an original price exists and the variation is on sale;
        // visibility is set above in either case.
        val originalPrice = productVariationConfig.getOriginalPrice(currencySelectedService)
        originalPrice?.let {
            if (isOnSale) {
                viewBinding.originalPriceTextView.text = localFormat.formatCurrency(originalPrice.toBigDecimal())

                // A non-null sale color from PriceColorUtils overrides any originalPriceFontColor
                // applied in applyStyle.
                priceColorUtils.getSalePriceColor()?.let {
                    viewBinding.originalPriceTextView.setTextColor(it)
                }

                if (displayPercentageOff) {
                    val discountAmount = productVariationConfig.getDiscountPercentageString()
                    // The discount string is passed into the percentage_off resource as its format
                    // argument, so the wording comes from string resources.
                    viewBinding.discountAmountTextView.text = context.getString(R.string.percentage_off, discountAmount)
                }
            }
        }
    }
}
