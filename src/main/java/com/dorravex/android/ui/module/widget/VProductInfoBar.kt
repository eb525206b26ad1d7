/*
 * Renders a product's price bar inside a configurable module. `setup` applies styling from the
 * module attributes and then draws the price of the lowest-priced in-stock variation, falling back
 * to the lowest-priced variation overall. It redraws whenever the selected variation emits and,
 * for public auctions, whenever polling returns a fresh product. `showVariation` chooses between a
 * price and a sold-out state, and `displayPrice` formats the current or auction price, the "from"
 * prefix, the blur and the original price. Every subscription is disposed with the hosting
 * activity.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.ProductVariationConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.account.CustomerApprovalService
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.logic.getHighestPricedVariantion
import com.dorravex.android.ui.common.logic.getLowestPricedVariantion
import com.dorravex.android.ui.common.logic.getLowestPricedVariantionInStock
import com.dorravex.android.ui.common.logic.isOnSale
import com.dorravex.android.ui.common.logic.isPreview
import com.dorravex.android.ui.common.logic.isPublicAuction
import com.dorravex.android.ui.common.util.PriceColorUtils
import com.dorravex.android.ui.common.util.addBoldSpanSubstring
import com.dorravex.android.ui.common.util.blur
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getDiscountPercentageString
import com.dorravex.android.ui.common.util.useStrikethrough
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.widget.ProductShareButtonsView
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.ui.product.ProductVariationContext
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_v_product_info_bar.view.*
import timber.log.Timber

class VProductInfoBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    BaseModuleView {

    /**
     * These are filled by the injection in `init`. If `getActivityComponent()` returns null they
     * stay unset, and the first access in `setup` throws.
     */
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var currencySelectedService: CurrencySelectedService
    @Inject lateinit var customerApprovalService: CustomerApprovalService
    @Inject lateinit var localFormat: LocalFormat
    @Inject lateinit var priceColorUtils: PriceColorUtils
    @Inject lateinit var productContext: ProductContext
    @Inject lateinit var productVariationContext: ProductVariationContext
    @Inject lateinit var productsService: ProductsService
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var vennConfig: VennConfig

    /**
     * Kept so that `displayPrice`, which runs later from subscriptions, can still check
     * `displayPercentageOff`.
     */
    private var moduleConfig: ModuleConfig? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // The layout is inflated into this view first, so the synthetic view properties used below
        // resolve to its children.
        inflate(context, R.layout.view_v_product_info_bar, this)
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        this.moduleConfig = moduleConfig

        val attrs = moduleConfig.attributes

        if (attrs.hideProductButtons == true) {
            // `INVISIBLE` rather than `GONE`, so the buttons keep their space in the layout.
            findViewById<ProductShareButtonsView>(R.id.productShareButtonsView).visibility =
                View.INVISIBLE
        }

        attrs.backgroundColor?.color?.let {
            setBackgroundColor(color(it))
        }

        attrs.priceFontType?.let {
            typefaces.getTypeface(it)?.also { typeface ->
                priceTextView.typeface = typeface
                originalPriceTextView.typeface = typeface
            }
        }
        attrs.priceFontSize?.let { priceTextView.textSize = it }
        attrs.priceFontSize?.let { originalPriceTextView.textSize = it }
        attrs.priceFontColor?.color?.let { priceTextView.setTextColor(color(it)) }
        attrs.priceFontColor?.color?.let { originalPriceTextView.setTextColor(color(it)) }
        attrs.padding?.let {
            val padding = dpToPx(it)
            infoBarLayout.setPadding(padding, 0, padding, 0)
        }

        // The strikethrough is skipped when the percentage is shown, because the original price
        // then carries a " | N% OFF" suffix instead.
        if (!attrs.displayPercentageOff) {
            originalPriceTextView.useStrikethrough()
        }

        // With no product in context nothing is drawn and nothing is subscribed.
        productContext.product?.let { product ->
            showVariation(product.getLowestPricedVariantionInStock() ?: product.getLowestPricedVariantion())
            productVariationContext.selectedVariationObservable
                .subscribe({
                    // Empty emissions are ignored, so the last drawn price stays on screen.
                    it.ifPresent { variation -> showVariation(variation) }
                }, Timber::e)
                .addTo(baseActivity.createDestroyDisposable)

            // Auctions are polled so the shown bid stays current
            if (product.isPublicAuction()) {
                // Each poll result replaces `productContext.product`, so later calls read the
                // updated `highestBidPrice`. The bar is also redrawn from the lowest-priced
                // variation, not from the selected one.
                productsService
                    .pollForProduct(product.id)
                    .subscriptionDefaults()
                    .subscribe({
                        productContext.product = it
                        showVariation(it.getLowestPricedVariantionInStock() ?: it.getLowestPricedVariantion())
                    },
                        Timber::e)
                    .addTo(baseActivity.createDestroyDisposable)
            }
        }
    }

    private fun showVariation(variation: ProductVariationConfig?) {
        // Reset on every call, so a variation that is back in stock clears an earlier sold-out
        // label.
        soldOutTextView.visibleOrGone(false)

        if (variation != null) {
            // Preview products show their price even at zero quantity.
            if (variation.quantity > 0 || productContext.product?.isPreview(vennConfig) == true) {
                displayPrice(variation)
                return
            }
        }

        // With `displaySoldOut` on, the price text becomes the sold-out string, including when
        // `variation` is null. With it off, a variation with quantity 0 still shows its price and
        // the sold-out label is made visible.
        if (vennConfig.infoConfig.displaySoldOut) {
            originalPriceTextView.visibleOrGone(false)
            priceTextView.setTextColor(color(vennConfig.themeConfig.priceColor?.color))
            priceTextView.text = context.getString(R.string.sold_out)
        } else if (variation != null) {
            displayPrice(variation)
            soldOutTextView.visibleOrGone(true)
        } else {
            Timber.e("No variant to display price from")
        }
    }

    private fun displayPrice(productVariationConfig: ProductVariationConfig) {
        val text: String
        // Auctions show the highest bid instead of the variation price, and they skip the "from"
        // logic.
        if (productContext.product?.isPublicAuction() == true) {
            priceTextView.text =
                localFormat.formatCurrency(productContext.product?.highestBidPrice?.let { BigDecimal(it) })
        } else {
            val variationSelected = productVariationContext.isVariationSelected()
            // A null price for the selected currency throws here, so each shown variation is
            // expected to have one.
            val setPrice: BigDecimal = BigDecimal(productVariationConfig.getPrice(currencySelectedService)!!)
            val highestPrice: BigDecimal =
                productContext.product?.getHighestPricedVariantion()?.getPrice(currencySelectedService)?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            text = localFormat.formatCurrency(setPrice)
            // Example: no variation selected, this variation at 10 and the highest at 25 gives the
            // `from_price` string around "10". If a variation is selected, or the highest equals
            // 10, the plain price is shown. A missing highest price becomes zero and so never
            // triggers the prefix.
            if (vennConfig.infoConfig.showFromPrice && !variationSelected && highestPrice > setPrice) {
                priceTextView.text = context.getString(R.string.from_price, text)
            } else {
                priceTextView.text = text
            }
        }

        // A configured price color overrides any color set in `setup`.
        priceColorUtils.priceColor?.let {
            priceTextView.setTextColor(it)
        }

        // For unapproved customers both prices are blurred.
        if (!customerApprovalService.isCustomerApproved()) {
            priceTextView.blur()
            originalPriceTextView.blur()
        }

        // Visibility follows `isOnSale`, while the text below is filled whenever an original price
        // exists.
        originalPriceTextView.visibleOrGone(productVariationConfig.isOnSale())
        productVariationConfig.getOriginalPrice(currencySelectedService)?.let {
            originalPriceTextView.text = localFormat.formatCurrency(BigDecimal(it))
            // The sale color is applied to the original price view, overriding the font color from
            // `setup`.
            priceColorUtils.salePriceColor?.let { originalPriceTextView.setTextColor(it) }
            if (moduleConfig?.attributes?.displayPercentageOff == true) {
                productVariationConfig.getOriginalPrice(currencySelectedService)?.let {
                    val ogPrice: CharSequence = localFormat.formatCurrency(BigDecimal(it))
                    val spannableString = SpannableString(ogPrice)
                    // Example: an original price of 50 and a discount string of "20" give the
                    // formatted 50 followed by " | 20% OFF", with only that suffix made bold
                    // below.
                    val percentageOffAdded = " | " + productVariationConfig.getDiscountPercentageString() + "% OFF"
                    val sb = StringBuilder().append(spannableString).append(percentageOffAdded)
                    val newPrice = SpannableString(sb.toString())
                    newPrice.addBoldSpanSubstring(percentageOffAdded)
                    originalPriceTextView.text = newPrice
                }
            }
        }
    }
}
